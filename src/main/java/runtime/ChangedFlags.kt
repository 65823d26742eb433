package runtime

/** The runtime's updateChangedFlags, which restart lambdas apply to the flags they captured. */
fun updateChangedFlags(flags: Int): Int = y0.u_2.p(flags)
