/*
 * Sets the view model's dataFlow to the given SettingsState, which its collectors then receive.
 */
package onboarding

import settings.SettingsState

suspend fun StateEmitter(viewModel: OnboardingViewModel, source: SettingsState) {
    viewModel.dataFlow.emit(source)
}
