package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/** A Compose TextStyle as lowered code reads it: colours as Color's packed value. */
class TextStyleSpec(@JvmField val style: TextStyle) {
    val spanStyle: SpanStyle
        get() = style.toSpanStyle()

    /** The style's colour. */
    fun color(): Long = style.color.value.toLong()

    companion object {
        /** The style with another colour. */
        @JvmStatic
        fun withColor(spec: TextStyleSpec, color: Long): TextStyleSpec = TextStyleSpec(spec.style.copy(color = Color(color.toULong())))
    }
}
