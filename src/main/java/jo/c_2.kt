package jo

import app.resources.AppColors

/** The app's colours as lowered code reads them (packed ARGB colour values); only the ones the code reads. */
object c_2 {
    /** The accent text colour. */
    @JvmField
    val h: Long = AppColors.accentText.value.toLong()

    /** The subtitle colour. */
    @JvmField
    val l: Long = AppColors.secondaryText.value.toLong()

    /** The title colour. */
    @JvmField
    val n: Long = AppColors.primaryText.value.toLong()

    /** The card surface colour. */
    @JvmField
    val q: Long = AppColors.cardSurface.value.toLong()
}
