package text

import app.screens.ComposeScreens
import model.SettingsModel
import runtime.Composer
import runtime.updateChangedFlags

/** Restarts a settings card with its arguments. */
class SettingsCardRestart(
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
    private val settings: SettingsModel?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) =
        ComposeScreens.SettingsCard(settings, composer, updateChangedFlags(changed or 1), defaults)
}
