/*
 * Copies settingsState's current value into dataFlow, so that dataFlow's collectors receive it.
 */
package onboarding

suspend fun UiStateEmitter(viewModel: OnboardingViewModel) {
    viewModel.dataFlow.emit(viewModel.getSettingsState().value)
}
