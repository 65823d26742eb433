package dialogs

import androidx.compose.runtime.Composer
import app.probe.ValuePickerSheet
import runtime.loweredAs

/** The plan sheet's daily start-time picker (ValuePickerSheet) as the floating window's ListContentLambda restarts it. */
fun ContentDialog(
    value: Long, content: Function2<*, *, *>, first: Int, second: Int, onDismiss: () -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) = ValuePickerSheet(value, loweredAs(content), first, second, onDismiss, composer, changed, defaults)
