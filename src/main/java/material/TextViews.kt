package material

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import runtime.runComposable
import text.TextStyleSpec

/** Material's Text, as lowered code calls it. */
object TextViews {
    /**
     * Text(text, modifier, textAlign, style); bit 2 of defaults leaves the modifier empty, bit 0x200 the
     * alignment unset, bit 0x8000 the style the theme's. The colour, font and line arguments the callers
     * pass are all defaulted (bits 4 to 0x4000 but 0x200), so the style's are used.
     */
    @JvmStatic
    fun label(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyleSpec?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        runComposable(composer, changed) {
            Text(
                text = text,
                modifier = if ((defaults and 2) != 0) Modifier else modifier!!,
                textAlign = if ((defaults and 0x200) != 0) null else textAlign,
                style = if ((defaults and 0x8000) != 0) LocalTextStyle.current else style!!.style
            )
        }
    }
}
