/*
 * Performs one navigation step chosen by actionId: popping back, replacing the current screen with
 * the data plan screen, or navigating to the paywall or data alerts routes.
 */
package app.datausage.ui

import app.compose2.navigateToRoute
import app.ui.NavigationHelper

class NavigationLambda(
    val navController: app.ui.AppNavController,
    val actionId: Int,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override operator fun invoke() {
        val nav = navController
        when (actionId) {
            // The pop comes first so the data plan screen replaces the current screen instead of
            // stacking on top of it.
            1 -> {
                nav.popBackStack()
                nav.navigateToRoute("data_plan_screen")
            }
            5 ->
                NavigationHelper.navigate(
                    nav,
                    "paywall_screen?show_interstitial_ad=true",
                    null,
                    6,
                )
            6 ->
                NavigationHelper.navigate(
                    nav,
                    "data_alerts_screen",
                    null,
                    6,
                )
            // Id 10 pops like the default branch, but logs a debug line first.
            10 -> {
                android.util.Log.d("DataAlertsScreen", "topAppBarNavIconClick()")
                nav.popBackStack()
            }
            else -> { nav.popBackStack() }
        }
    }
}
