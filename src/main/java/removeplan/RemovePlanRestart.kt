package removeplan

import app.screens.ComposeScreens
import runtime.Composer
import runtime.updateChangedFlags

/** Restarts the remove-plan sheet with its arguments. */
class RemovePlanRestart(
    private val titleRes: Int,
    private val messageRes: Int,
    private val primaryRes: Int,
    private val secondaryRes: Int,
    private val primaryButtonClick: () -> Unit,
    private val secondaryButtonClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) = ComposeScreens.RemoveDataPlanSheet(
        titleRes, messageRes, primaryRes, secondaryRes, primaryButtonClick, secondaryButtonClick, composer,
        updateChangedFlags(changed or 1), defaults,
    )
}
