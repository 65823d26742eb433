package progress

import app.screens.ComposeScreens
import runtime.Composer
import runtime.updateChangedFlags

/** Restarts a progress row with its arguments. */
class ProgressRowRestart(private val progress: Float, private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) =
        ComposeScreens.ProgressRow(progress, composer, updateChangedFlags(changed or 1), defaults)
}
