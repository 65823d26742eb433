package jo

/** The app's sizes (dp); only the ones the code reads. */
object e_2 {
    /** The space between a form field's label and the field. */
    @JvmField
    val n: Float = 8f

    /** The corner radius of a card's surface. */
    @JvmField
    val l: Float = 12f
}
