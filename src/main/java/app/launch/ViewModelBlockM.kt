package app.launch

import oh.mypackage.hasnoname.AskPermissions
import settings.SettingsState

/**
 * The block AwaitViewModelRoutine runs on each settings state the main view-model's flow gives: it becomes the
 * view-model's current settings state.
 */
class ViewModelBlockM(private val permissions: AskPermissions) : suspend (SettingsState) -> Unit {
    override suspend fun invoke(state: SettingsState) {
        permissions.mainViewModel.getSettingsState().value = state
    }
}
