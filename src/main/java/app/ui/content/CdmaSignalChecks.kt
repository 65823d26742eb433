package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.appinfo.AppInfoScreenContent
import app.appinfo.AppInfoViewModelFactory
import app.appinfo.ModalBottomSheetContent
import app.compose2.showLoadingIndicator
import app.home.DataUsageViewModel
import app.model.UiState
import app.resources.AppColors
import app.screens.ComposeScreens
import m5.c0_2
import unnamed.UsageSheetContent
import app.resources.ShimmerTypography
import app.resources.captionStyle
import oh.mypackage.hasnoname.R
import runtime.runComposable

/** The app-usage screen's pieces R8 gathered under this name; only the members the code calls. */
object CdmaSignalChecks {
    /**
     * One row of the app's details: the title over its text, the info icon at the end when
     * showAppInfoIcon (the row that opens the app's info), and a divider under it when showAppDivider
     * (the last row of a group).
     */
    @Composable
    fun InfoRow(titleRes: Int, text: String, showAppInfoIcon: Boolean = true, showAppDivider: Boolean = false) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(titleRes), style = ShimmerTypography.sectionStyle(MaterialTheme.typography))
                Spacer(modifier = Modifier.height(2.dp))
                Text(text = text, style = MaterialTheme.typography.captionStyle())
            }
            if (showAppInfoIcon) {
                Icon(painterResource(R.drawable.icon_info), contentDescription = null, tint = AppColors.iconTint)
            }
        }
        if (showAppDivider) HorizontalDivider(color = AppColors.divider)
    }

    /** InfoRow from lowered code: bits 2 and 3 of [defaults] leave the icon and divider flags at their defaults. */
    @JvmStatic
    @JvmName("InfoRowLowered")
    fun InfoRow(
        titleRes: Int, text: String, showAppInfoIcon: Boolean, showAppDivider: Boolean,
        composer: Composer, changed: Int, defaults: Int
    ) = runComposable(composer, changed) {
        InfoRow(
            titleRes, text,
            if (defaults and 4 != 0) true else showAppInfoIcon,
            if (defaults and 8 != 0) false else showAppDivider
        )
    }

    /**
     * The app-usage route's screen: one app's details (icon, name, version, install and update dates, from the package
     * manager) and its use in the route's period over the networks picked there (usage stats), with the filter sheet
     * the top bar's options icon opens. [packageName], [uid] and [isSystem] are the app; the strings are the route's
     * other arguments in its order; [appName] (the route's app_total_usage_time slot) the view model does not take.
     * Back ([onBack], then the controller's pop) runs once.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun AppInfoScreen(
        navController: c0_2, spacing: Dp, context: Context, packageName: String, uid: Int?, isSystem: Boolean?,
        intervalId: String?, timePeriod: String?, settingsSelected: String?, mobileSelected: String?, wifiSelected: String?,
        roamingSelected: String?, lastRadioText: String?, appName: String?, customDate: String?,
        onAction: (Any?) -> Unit, onBack: () -> Unit,
    ) {
        val viewModel: DataUsageViewModel = viewModel(
            factory = AppInfoViewModelFactory(
                context, intervalId!!, timePeriod!!, settingsSelected!!, mobileSelected!!, wifiSelected!!, roamingSelected!!,
                lastRadioText!!, customDate!!, packageName, uid, isSystem
            )
        )
        LaunchedEffect(Unit) { viewModel.checkPermissions(context) }
        val density = LocalDensity.current
        val sheet = remember { p0.p4_2(ModalBottomSheetValue.Hidden, density, { true }, tween(), true) }
        val scope = rememberCoroutineScope()
        val backEnabled = remember { mutableStateOf(true) }
        val interactionSource = remember { MutableInteractionSource() }
        val scrollState = rememberScrollState()
        val uiState = viewModel.menuState.value
        ModalBottomSheetLayout(
            sheetContent = { ModalBottomSheetContent(0, sheet, scope, viewModel).invoke(this, currentComposer, 0) },
            sheetState = sheet,
        ) {
            AppInfoScreenContent(
                interactionSource, scrollState, spacing, uiState, packageName, context, backEnabled, scope, sheet, onBack,
                navController, viewModel, uid, packageName, isSystem,
            ).invoke(currentComposer, 0)
        }
    }

    /** AppInfoScreen from lowered code (its restart, AppInfoRowsLambda). */
    @JvmStatic
    @JvmName("AppInfoScreenLowered")
    fun AppInfoScreen(
        navController: c0_2, spacing: Dp, context: Context, packageName: String, uid: Int?, isSystem: Boolean?,
        intervalId: String?, timePeriod: String?, settingsSelected: String?, mobileSelected: String?, wifiSelected: String?,
        roamingSelected: String?, lastRadioText: String?, appName: String?, customDate: String?,
        onAction: (Any?) -> Unit, onBack: () -> Unit, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        AppInfoScreen(
            navController, spacing, context, packageName, uid, isSystem, intervalId, timePeriod, settingsSelected,
            mobileSelected, wifiSelected, roamingSelected, lastRadioText, appName, customDate, onAction, onBack
        )
    }

    /** Lottie's LottieAnimation (components.Components.LottieAnimation) under the name ItemIconLambda calls it by. */
    @JvmStatic
    fun AppIconImage(
        composition: com.airbnb.lottie.LottieComposition?, modifier: Modifier, isPlaying: Boolean, restartOnPlay: Boolean,
        speed: Float, iterations: Int, outlineMasksAndMattes: Boolean, applyOpacityToLayers: Boolean,
        enableMergePaths: Boolean, renderMode: Int, reverseOnRepeat: Boolean, maintainOriginalImageBounds: Boolean,
        dynamicProperties: Any?, contentScale: androidx.compose.ui.layout.ContentScale, clipToCompositionBounds: Boolean,
        fontMap: Any?, asyncUpdates: Int, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = components.Components.LottieAnimation(
        composition, modifier, isPlaying, restartOnPlay, speed, iterations, outlineMasksAndMattes, applyOpacityToLayers,
        enableMergePaths, renderMode, reverseOnRepeat, maintainOriginalImageBounds, dynamicProperties, contentScale,
        clipToCompositionBounds, fontMap, asyncUpdates, composer, changed, changed1, defaults,
    )

    /** The loading animation in the usage section's place while the period loads. */
    @Composable
    fun LoadingIndicator() = showLoadingIndicator()

    /**
     * The app's use in the period: the period tabs ([onPeriodChange] gets a tab's id) and its totals over the networks
     * picked (all, mobile, roaming, Wi-Fi) for [packageName].
     */
    @Composable
    fun AppUsageSection(uiState: UiState, packageName: String, onPeriodChange: (Int) -> Unit) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ComposeScreens.OptionSelector(
                UsageSheetContent.PERIODS, uiState.netType, null, 0f, { onPeriodChange(it as Int) }, currentComposer, 0, 12
            )
            val summary = uiState.summary ?: return@Column
            Text(text = stringResource(R.string.your_total_usage_is), style = MaterialTheme.typography.captionStyle())
            Text(text = summary.totalData, style = ShimmerTypography.sectionStyle(MaterialTheme.typography))
            NetworkTotals(summary)
        }
    }

    /** [summary]'s totals of each network (mobile, roaming, Wi-Fi), side by side. */
    @Composable
    fun NetworkTotals(summary: app.model.UsageSummary) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            UsageTotal(R.string.mobile_data, summary.mobileData)
            UsageTotal(R.string.roaming_data, summary.roamingData)
            UsageTotal(R.string.wifi, summary.wifiData)
        }
    }

    @Composable
    private fun UsageTotal(labelRes: Int, value: String) {
        Column {
            Text(text = stringResource(labelRes), style = MaterialTheme.typography.captionStyle())
            Text(text = value, style = ShimmerTypography.sectionStyle(MaterialTheme.typography))
        }
    }
}
