package widgets

import androidx.compose.runtime.Composer
import app.compose2.PickerSheetContent
import options.PanelOption
import runtime.loweredAs

/** The plan sheet's date picker (PickerSheetContent) as the floating window's ForwardingContentLambda restarts it. */
fun SettingsPanel(
    value: Long, size: Float, firstInt: Int, secondInt: Int, thirdInt: Int, fourthInt: Int, fifthInt: Int,
    firstOption: PanelOption, secondOption: PanelOption, content: Function3<*, *, *, *>, onAction: () -> Unit,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = PickerSheetContent(
    value, size, firstInt, secondInt, thirdInt, fourthInt, fifthInt, firstOption, secondOption, loweredAs(content), onAction,
    composer, changed, changed1, defaults,
)
