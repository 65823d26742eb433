package k0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * R8's name for Compose foundation's TextFieldSize (private there), the remembered inputs of a text
 * field's minimum size as lowered code fills them: layout direction [a], density [b], font resolver
 * [c], style [d], typeface [e] and the packed minimum size [f].
 */
class l2_2 {
    @JvmField var a: LayoutDirection? = null
    @JvmField var b: Density? = null
    @JvmField var c: FontFamily.Resolver? = null
    @JvmField var d: q2.i0_2? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0L
}
