/*
 * Reads the premium flag from private shared preferences, defaulting to false, then creates the
 * summary builder from the context and runs plan analysis, which needs that builder.
 */
package app.flow

import android.content.Context
import app.data.DataPlanUsageRepository

class PremiumStatusCoroutine(
    private val context: Context,
    private val viewModel: PlanViewModel
) {

    suspend operator fun invoke() {
        val sharedPrefs = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
        viewModel.premiumUser.value = sharedPrefs.getBoolean("IS_PREMIUM_USER", false)
        viewModel.planAnalysisUtil = DataPlanUsageRepository(context)
        viewModel.analyzePlans()
    }
}
