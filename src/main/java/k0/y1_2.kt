@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k0

import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

/** R8's name for Compose foundation's TextFieldDelegateKt; only the members the code calls. */
object y1_2 {
    /** computeSizeForDefaultText(style, density, resolver) with its default text and one line: the packed IntSize. */
    @JvmStatic
    fun b(style: q2.i0_2?, density: Density?, resolver: FontFamily.Resolver?): Long =
        computeSizeForDefaultText(style as TextStyle, density!!, resolver!!).packedValue
}
