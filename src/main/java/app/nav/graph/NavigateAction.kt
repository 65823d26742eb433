/*
 * Moves onboarding forward from the step given by kind by calling navigateToStep with that step
 * index and the shared steps list, wrapping callback for the next stage. Kinds 0 and 1 wrap it in
 * StepAction and kinds 2 and above in ActivityState. Any kind over 3 acts as kind 3.
 */
package app.nav.graph

import android.util.Log
import app.compose2.AppComponentsKt
import m5.c0_2
import onboarding.OnboardingFlow
import steps.StepAction

class NavigateAction(
    val kind: Int,
    val navController: c0_2,
    val callback: () -> Unit,
    val state: OnboardingFlow,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> AppComponentsKt.navigateToStep(
                navController, state.steps, 0,
                StepAction(callback, 28)
            )
            1 -> {
                // The log call comes before the step 1 navigation, and only that step logs.
                Log.d("OnBoardingNavGraph", "DataUsageAccessPermissionScreen done")
                AppComponentsKt.navigateToStep(
                    navController, state.steps, 1,
                    StepAction(callback, 29)
                )
            }
            2 -> AppComponentsKt.navigateToStep(
                navController, state.steps, 2,
                ActivityState(callback, 0)
            )
            else -> AppComponentsKt.navigateToStep(
                navController, state.steps, 3,
                ActivityState(callback, 1)
            )
        }
    }
}
