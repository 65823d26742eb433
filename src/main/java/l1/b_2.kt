package l1

import androidx.compose.ui.Alignment

/** R8's name for Compose UI's Alignment companion; only the alignments the code reads. */
object b_2 {
    /** TopStart, the Box default. */
    @JvmField
    val b: Alignment = Alignment.TopStart

    /** Center */
    @JvmField
    val g: Alignment = Alignment.Center

    /** CenterVertically */
    @JvmField
    val m: Alignment.Vertical = Alignment.CenterVertically

    /** Start */
    @JvmField
    val o: Alignment.Horizontal = Alignment.Start

    /** CenterHorizontally */
    @JvmField
    val p: Alignment.Horizontal = Alignment.CenterHorizontally
}
