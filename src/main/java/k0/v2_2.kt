package k0

/** The wheel time picker's time: a the hour of the day (0-23), b the minute. */
class v2_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
)
