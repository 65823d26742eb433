@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d

import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * R8's bucket of small draw blocks; kind 1 (the one built here) is a text field's cursor, drawn with the content (after
 * it, when the block is given the content to draw) while the blink [first] shows it: a line in the brush [fifth] at the selection's start of [third], placed through the
 * offset mapping [second] on the layout of the field state [fourth].
 */
class d_2(
    private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?,
    private val fifth: Any?, private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        with(scope as DrawScope) {
            if (this is ContentDrawScope) drawContent()
            val alpha = (first as CursorAnimationState).cursorAlpha
            if (alpha != 0f) {
                val offset = (second as OffsetMapping).originalToTransformed((third as TextFieldValue).selection.start)
                val rect = (fourth as LegacyTextFieldState).layoutResult?.value?.getCursorRect(offset) ?: Rect(0f, 0f, 0f, 0f)
                val width = DefaultCursorThickness.toPx()
                val x = (rect.left + width / 2).coerceAtMost(size.width - width / 2)
                drawLine(fifth as Brush, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
            }
        }
        return Unit
    }
}
