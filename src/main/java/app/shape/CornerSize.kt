package app.shape

/** One corner of a [CornerShape]: its size for the available size, and how it is drawn. */
interface CornerSize {
    val cornerDrawer: CornerDrawer

    /** The corner's size in pixels when [available] pixels are available (the smaller side). */
    fun calculate(available: Float): Float
}
