/*
 * Fills one lazy-list item with the home screen's data section, read entirely from state. The
 * section shows a premium banner, then either a loading indicator or the data plan list, a native
 * ad only for non-premium users, and the speed content, with a spacing-dp gap after each block.
 * Callbacks are built as small action objects around navController, context and viewModel.
 */
package app.dataplan

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.compose2.showDataPlanList
import app.compose2.showLoadingIndicator
import app.compose2.PremiumBanner
import app.compose2.ScreenContent
import app.dataplan.DataUsageViewModel
import app.datausage.ui.NavigationLambda
import app.content.AppNavController
import coroutines.sync.DispatchLambda
import app.functional.MenuClickAction
import nativeads.NativeAdComposables
import app.nativeads.AdSize
import homestate.HomeScreenState
import unnamed.ActionRunner

@Composable
fun LazyItemScope.DataUsageListItemContent(
    state: HomeScreenState,
    spacing: Float,
    context: Context,
    viewModel: DataUsageViewModel,
    navController: AppNavController,
) {
    PremiumBanner(state.dataPlanStatusMessage, state.isPremiumUser, onPremiumClick = NavigationLambda(navController, 5), onDataAlertsClick = NavigationLambda(navController, 6))
    Spacer(
        modifier =
            Modifier
                .height(spacing.dp),
    )
    // While showTotalUsageLoading is true, totalUsage is never read, so it does not need to be
    // ready yet.
    if (state.showTotalUsageLoading) {
        showLoadingIndicator()
    } else {
        val usage = state.totalUsage
        // The list's items come from the same totalUsage snapshot as the plan totals, so the app
        // list and the totals stay in step.
        showDataPlanList(totalPlans = usage, dataPlanItems = usage.topAppsList, onPlanSelected = ActionRunner(context, navController, state, 16), modifier = usage.intervalId, onShowRoamingChanged = DispatchLambda(viewModel, 14))
    }
    Spacer(
        modifier =
            Modifier
                .height(spacing.dp),
    )
    // Premium users skip both the ad and its trailing spacer, so no extra gap appears in their
    // layout.
    if (!state.isPremiumUser) {
        NativeAdComposables.showNativeAdBanner(context = context, adUnitId = state.nativeAdUnitId, backgroundColor = Color.Transparent, adSize = AdSize.MEDIUM)
        Spacer(
            modifier =
                Modifier
                    .height(spacing.dp),
        )
    }
    ScreenContent(viewModel.speedData.value, onClick = MenuClickAction(context, navController as m5.c0_2, 2))
    Spacer(
        modifier =
            Modifier
                .height(spacing.dp),
    )
}
