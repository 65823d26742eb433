/*
 * Chooses the top-level Compose screen from the main view model's state. It shows the splash
 * screen until both the welcome-shown flag and the splash-complete flag are true. The splash
 * screen's completion callback marks the splash as done and then handles any pending deep link.
 * After that it switches on the UI state. The menu and home screens each get a callback that sets
 * the state to the other, so the user moves back and forth between them.
 */
package app.launch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.probe.HomeBottomBar
import app.screens.ComposeScreens
import navigation.NavigationCallback
import oh.mypackage.hasnoname.AskPermissions
import app.compose.internal.g1_2
import signal.CdmaSignalChecks
import state.UiState

/**
 * Shows the splash screen, or the screen for the current UI state once it is ready.
 */
@Composable
fun MainScreenContent(activity: AskPermissions) {
    mk.h_2.G(
        Modifier.fillMaxSize(), color = g1_2.a.current.a()
    ) {
        val mainViewModel = activity.mainViewModel
        // Both flags must be true; if either is false, the else branch shows the splash screen
        // instead.
        if (mainViewModel.welcomeShownAlias.value && mainViewModel.splashCompleteAlias.value) {
            Column(modifier = Modifier.fillMaxSize()) {
                when (mainViewModel.uiStateAlias.value) {
                    // These states draw nothing inside the full-size column.
                    UiState.SPLASH_UI, UiState.NO_UI -> {}

                    UiState.MENU_UI -> {
                        val navController = i4.b_2.E()
                        val context = LocalContext.current
                        CdmaSignalChecks.MenuScreen(
                            context,
                            navController
                        ) { mainViewModel.setUiState(UiState.HOME_NAVIGATION_UI) }
                    }

                    UiState.HOME_NAVIGATION_UI -> {
                        HomeBottomBar {
                            mainViewModel.setUiState(UiState.MENU_UI)
                        }
                    }

                    UiState.ONBOARDING_UI -> {
                        val navController = i4.b_2.E()
                        val context = LocalContext.current
                        ComposeScreens.OnBoardingNavGraph(
                            context,
                            navController,
                            mainViewModel.onboardingData.value,
                            NavigationCallback(1, navController, activity),
                            currentComposer, 0
                        )
                    }
                }
            }
        } else {
            // The flag is set before handleDeeplink runs, so the deep link is opened only once the
            // splash finishes.
            ComposeScreens.SplashScreen(null, {
                mainViewModel.isSplashComplete.value = true
                handleDeeplink(activity)
            }, currentComposer, 0, 1)
        }
    }
}
