package lazy

import app.screens.ComposeScreens
import colorpicker.ColorPickerController
import runtime.Composer
import runtime.updateChangedFlags

/** Restarts the colour picker dialog with its arguments. */
class ColorPickerRestart(
    private val controller: ColorPickerController,
    private val initialColor: String,
    private val onColorSelected: (Any?) -> Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) =
        ComposeScreens.ColorPickerDialog(controller, initialColor, onColorSelected, composer, updateChangedFlags(changed or 1))
}
