package u0

/** Material 3's padding tokens (dp); only the ones the code reads. */
object h_2 {
    /** The padding around a dialog's or sheet's content. */
    @JvmField
    val g: Float = 24f
}
