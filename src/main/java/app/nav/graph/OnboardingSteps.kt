package app.nav.graph

import android.util.Log
import app.compose2.AppComponentsKt
import m5.c0_2
import onboarding.OnboardingFlow

/** An onboarding step's completion as R8 wraps it (kinds 0, 1: the location and battery steps): runs [callback]. */
class ActivityState(private val callback: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = callback()
}

/** The data-collection step's answer: with the consent stored, the onboarding moves past its last step. */
class ModifierProvider(
    private val callback: () -> Unit,
    private val navController: c0_2,
    private val state: OnboardingFlow,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        Log.d("OnBoardingNavGraph", "DataCollectionScreen done")
        AppComponentsKt.navigateToStep(navController, state.steps, 4, callback)
    }
}
