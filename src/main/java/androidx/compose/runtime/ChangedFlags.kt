package androidx.compose.runtime

/**
 * The runtime's updateChangedFlags (internal to the runtime, and public in its classes), under the name the restart
 * lambdas import: they apply it to the flags they captured.
 */
fun updateChangedFlags(flags: Int): Int = y0.u_2.p(flags)
