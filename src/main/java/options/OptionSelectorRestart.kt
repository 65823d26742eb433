package options

import app.screens.ComposeScreens
import runtime.Composer
import runtime.updateChangedFlags

/** Restarts an option selector with its arguments. */
class OptionSelectorRestart(
    private val optionsList: List<*>,
    private val selectedOptionId: Int,
    private val textStyle: annotated.TextStyle?,
    private val cornerRadius: Float,
    private val onSelectedOptionIdChange: (Any?) -> Any?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) = ComposeScreens.OptionSelector(
        optionsList, selectedOptionId, textStyle, cornerRadius, onSelectedOptionIdChange, composer,
        updateChangedFlags(changed or 1), defaults,
    )
}
