package lambdas

import android.content.Context
import app.screens.ComposeScreens
import navigation.NavController
import onboardingdata.OnBoardingData
import runtime.Composer
import runtime.updateChangedFlags

/** Restarts the onboarding graph with its arguments. */
class OnBoardingRestart(
    private val context: Context,
    private val navController: NavController,
    private val onBoardingData: OnBoardingData,
    private val onBoardingComplete: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) =
        ComposeScreens.OnBoardingNavGraph(context, navController, onBoardingData, onBoardingComplete, composer, updateChangedFlags(changed or 1))
}
