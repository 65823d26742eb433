package jo

/** The app's paddings (dp); only the ones the code reads. */
object d_2 {
    /** The padding around a settings row. */
    @JvmField
    val a: Float = 16f
}
