/*
 * Deletes the view model's selected plan, reruns plan analysis, then sets the preferences delete
 * flag.
 */
package app.flow

import app.preferences.AppPreferences

class PlanAnalysisCoroutine(private val viewModel: PlanViewModel) {

    suspend operator fun invoke() {
        val planId = viewModel.planId.value

        viewModel.repository.delete(planId)
        viewModel.analyzePlans()

        AppPreferences.deleteLiveData = true
    }
}
