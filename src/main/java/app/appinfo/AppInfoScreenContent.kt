/*
 * Draws the app-usage screen body as a scrolling column: top bar, app header, a usage section or
 * loading indicator, a tappable info row, install and update dates, and an optional native ad. All
 * state arrives through the constructor. uiState decides which parts show, and showPrefsDialog
 * feeds the top bar. The callbacks built here carry the handler, scope, nav controller and view
 * model onward. The top bar gets a sheet action and a dismiss action, the usage section reports
 * selections to the view model, and the info row navigates.
 */
package app.appinfo

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import app.ads.NativeAd
import nativeads.NativeAdComposables
import app.home.DataUsageViewModel
import app.model.UiState
import app.ui.bars.ScreenBars
import app.ui.content.CdmaSignalChecks
import app.ui.header.AppHeaderViews
import app.screens.ComposeScreens
import app.resources.AppColors
import app.ui.theme.AppDimens
import kotlinx.coroutines.CoroutineScope
import m5.c0_2
import oh.mypackage.hasnoname.R
import app.compose.internal.p4_2
import runtime.runComposable
import unnamed.NavigateAction
import unnamed.NoOpAction
import unnamed.SheetLaunchAction

class AppInfoScreenContent(
    private val interactionSource: MutableInteractionSource,
    private val scrollState: ScrollState,
    private val spacing: Dp,
    private val uiState: UiState,
    private val packageName: String,
    private val context: Context,
    private val showPrefsDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val handler: p4_2,
    private val onBack: () -> Unit,
    private val navController: c0_2,
    private val appInfoViewModel: DataUsageViewModel,
    private val isDebug: Int?,
    private val state: String?,
    private val noun: Boolean?,
) : Function2<Composer, Int, Unit> {

    /**
     * Modifier order matters here. The background comes before the padding, so the colour fills
     * the whole area while the content is inset. verticalScroll comes last, so only the padded
     * content scrolls.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        // The empty click handler keeps taps from reaching what lies behind the screen
        val contentModifier = androidx.compose.foundation.c_2.a(null, androidx.compose.foundation.layout.d_2.c, true)
            .clickable(interactionSource = interactionSource, indication = null, onClick = NoOpAction)
            .background(AppColors.background, RectangleShape)
            .padding(horizontal = AppDimens.horizontalPadding)
            .padding(top = AppDimens.topPadding)
            .verticalScroll(scrollState)
        Column(
            modifier = contentModifier,
            verticalArrangement = c0.p_2.c,
            horizontalAlignment = l1.b_2.p,
        ) {
            // The top bar reads showPrefsDialog's current value. Its dismiss action uses the
            // constructor with onDismiss first (pathNode 0), which hides the dialog, calls onBack
            // and then navController.o(), in that order.
            ScreenBars.ScreenTopBar(
                showPrefsDialog.value,
                ComposeScreens.getStringResource(R.string.app_usage),
                SheetLaunchAction(4, handler, coroutineScope),
                DismissDialogAction(onBack, navController, showPrefsDialog),
            )
            Spacer(Modifier.height(spacing))
            AppHeaderViews.AppHeaderRow(uiState.details.appItem)
            Spacer(Modifier.height(spacing))
            // While isLoading is true, the usage section is replaced by a spinner. Once it is
            // false, the section gets a ValueChangeLambda that sends each selected index to the
            // view model as a NetworkSelectAction.
            if (uiState.isLoading) {
                CdmaSignalChecks.LoadingIndicator()
            } else {
                CdmaSignalChecks.AppUsageSection(uiState, packageName, ValueChangeLambda(appInfoViewModel, 0))
            }
            Spacer(Modifier.height(spacing))
            // Only this row is clickable; the two date rows below have no click handler.
            // NavigateAction receives isDebug, state, noun and the constant 10.
            Box(
                modifier = Modifier.clickable(onClick = NavigateAction(navController, isDebug, state, noun, 10)),
                contentAlignment = l1.b_2.b,
            ) {
                CdmaSignalChecks.InfoRow(R.string.app_info, ComposeScreens.getStringResource(R.string.permissions_notifications_and_other_details))
            }
            val details = uiState.details
            CdmaSignalChecks.InfoRow(R.string.first_installed, details.firstInstalled, false, false)
            CdmaSignalChecks.InfoRow(R.string.last_updated, details.lastUpdated, false, true)
            Spacer(Modifier.height(spacing))
            // The ad and its trailing spacer appear only when isAdFree is false, so ad-free users
            // also lose that gap.
            if (!uiState.isAdFree) {
                NativeAdComposables.showNativeAdBanner(context, Modifier, s1.v_2.l, NativeAd.MEDIUM)
                Spacer(Modifier.height(spacing))
            }
        }
    }
}
