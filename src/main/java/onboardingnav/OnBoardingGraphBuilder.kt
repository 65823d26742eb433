package onboardingnav

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.screens.ComposeScreens
import navigation.NavController
import onboardingdata.OnBoardingData

/**
 * The onboarding graph: the usage-access page (ComposeScreens.UsageAccessPermissionPage), which completes the
 * onboarding once the user has granted what it asks. The graph opens at the onboarding data's start destination.
 */
class OnBoardingGraphBuilder(
    private val navController: NavController,
    private val onBoardingData: OnBoardingData,
    private val onBoardingComplete: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(USAGE_ACCESS_ROUTE) {
            ComposeScreens.UsageAccessPermissionPage(0f, false, LocalContext.current, onBoardingComplete, currentComposer, 0, 3)
        }
    }

    companion object {
        /** The usage-access page's route. */
        const val USAGE_ACCESS_ROUTE = "data_usage_access_permission_screen"
    }
}
