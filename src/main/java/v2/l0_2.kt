package v2

import androidx.compose.ui.text.font.FontWeight

/** R8's name for Compose UI's FontWeight companion; only the weights the code reads. */
object l0_2 {
    /** Normal */
    @JvmField
    val k: FontWeight = FontWeight.Normal

    /** SemiBold */
    @JvmField
    val n: FontWeight = FontWeight.SemiBold
}
