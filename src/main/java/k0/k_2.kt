package k0

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import runtime.runComposable

/** R8's name for Compose foundation's BasicTextFieldKt; only the members the code calls. */
object k_2 {
    /**
     * BasicTextField over a String as lowered code calls it; bit i of [defaults] stands for the default
     * of parameter i (3 enabled, 4 readOnly, 8 singleLine, 10 minLines; 11-15, the visual
     * transformation, layout callback, interaction source, cursor brush and decoration box, are
     * always left to their defaults here).
     */
    @JvmStatic
    fun a(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean,
        maxLines: Int, minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?,
        cursorBrush: Any?, decorationBox: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        fun default(index: Int) = defaults and (1 shl index) != 0
        val single = if (default(8)) false else singleLine
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = if (default(2)) Modifier else modifier!!,
            enabled = if (default(3)) true else enabled,
            readOnly = if (default(4)) false else readOnly,
            textStyle = if (default(5)) TextStyle.Default else textStyle!!,
            keyboardOptions = if (default(6)) KeyboardOptions.Default else keyboardOptions!!,
            keyboardActions = if (default(7)) KeyboardActions.Default else keyboardActions!!,
            singleLine = single,
            maxLines = if (default(9)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (default(10)) 1 else minLines,
        )
    }
}
