/*
 * Renders one navigation destination chosen by the kind given at construction, so a single class
 * can stand in for many composable route bodies. Invoking the instance calls render, which
 * branches on kind and passes the held navController to the chosen screen. Where the callee needs
 * it, the controller is cast to NavHostController or NavController, and a controller of another
 * type makes that cast throw ClassCastException. Route arguments are read by key through
 * entry.a(), and each becomes null when that call returns null.
 */
package app.nav.graph

import android.util.Log
import androidx.compose.runtime.Composable
import app.compose2.AppComponentsKt
import app.core2.ComposeUtils
import m5.c0_2
import m5.l_2
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose2.DataUsageScreen
import app.compose2.showMenu
import paywall.PaywallScreen
import unnamed.NoOpAction
import app.screens.ComposeScreens
import signal.CdmaSignalChecks
import app.util.AppUtils
import animation.transition.q_2

class NavComposableRoute(
    val navController: c0_2,
    val kind: Int,
) : @Composable (q_2, l_2) -> Unit {

    @Composable
    override fun invoke(scope: q_2, entry: l_2) {
        render(scope, entry)
    }

    @Composable
    fun render(scope: q_2, entry: l_2) {
        when (kind) {
            // The flag is parsed with String.toBoolean, so only "true" in any letter case gives
            // true, any other text gives false, and a missing value stays null.
            0  -> PaywallScreen(
                    navController as NavHostController,
                    entry.a()?.getString("show_interstitial_ad")?.toBoolean(),
                    fromPaywallActivity = false)
            // Kind 1 makes the same call as the fallback branch, which runs for any kind outside 0
            // to 17.
            1  -> PaywallScreen(navController as NavHostController, fromPaywallActivity = false)
            // Kinds 2 and 14 render the same MainScreen call.
            2  -> ComposeUtils.MainScreen(navController)
            3  -> DataUsageScreen(navController as NavController, null, 0f, currentComposer, 0, 6)
            // All three app values can be null here, for example when entry.a() returns null.
            4  -> AppUtils.NavigationHost(
                    navController,
                    appUid = entry.a()?.getInt("app_uid"),
                    appPackage = entry.a()?.getString("app_package"),
                    isSystemApp = entry.a()?.getBoolean("is_system_app"))
            5  -> CdmaSignalChecks.ArticleScreen(navController, articleId = entry.a()?.getString("article_id"))
            6  -> CdmaSignalChecks.ArticlesScreen(navController)
            7  -> ComposeScreens.DataUsageScreen(0, 1, null, currentComposer, navController as NavController)
            8  -> AppUtils.SummaryScreen(navController)
            9  -> ComposeScreens.DataPlanScreen(navController as NavController, 0f, null, null, currentComposer, 0, 14)
            10 -> ComposeUtils.EditPlanScreen(navController = navController, editPlanId = entry.a()?.getString("edit_plan_id"))
            11 -> showMenu(navController as NavHostController, onMenuExit = NoOpAction)
            12 -> CdmaSignalChecks.GuideScreen(navController)
            13 -> {
                // The log call runs each time this branch is composed, before the floating window
                // screen.
                Log.d("MenuNavGraph", "Before floating window")
                ComposeScreens.FloatingWindowScreen(0, 2, null, currentComposer, navController as NavController)
            }
            14 -> ComposeUtils.MainScreen(navController)
            15 -> CdmaSignalChecks.ReportScreen(navController)
            16 -> ComposeUtils.OverviewScreen(navController)
            17 -> ComposeScreens.AboutScreen(navController as NavController, currentComposer, 0)
            else -> PaywallScreen(navController as NavHostController, fromPaywallActivity = false)
        }
    }
}
