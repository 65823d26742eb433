package app.ui

import androidx.compose.runtime.Composer
import runtime.runComposable

/** The home graph's screens that the screen lambdas draw. */
object NavScreens {
    /**
     * The app-usage screen (app_usage_screen): app.ui.content.CdmaSignalChecks.AppInfoScreen over the route's
     * arguments, with the home graph's state's [onAction] and [onBack]; [context] null stands for the composition's.
     */
    @JvmStatic
    fun appDetailsScreen(
        navController: AppNavController, spacing: Float, context: android.content.Context?, packageName: String?, uid: Int?,
        isSystem: Boolean?, intervalId: String?, timePeriod: String?, settingsDataSelected: String?, mobileSelected: String?,
        wifiSelected: String?, roamingSelected: String?, lastRadioButtonText: String?, customDate: String?, totalUsageTime: String,
        onAction: (Any?) -> Unit, onBack: () -> Unit, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        app.ui.content.CdmaSignalChecks.AppInfoScreen(
            navController as m5.c0_2, androidx.compose.ui.unit.Dp(spacing), context ?: androidx.compose.ui.platform.LocalContext.current,
            packageName.orEmpty(), uid, isSystem, intervalId, timePeriod, settingsDataSelected, mobileSelected, wifiSelected,
            roamingSelected, lastRadioButtonText, totalUsageTime, customDate, onAction, onBack,
        )
    }
}
