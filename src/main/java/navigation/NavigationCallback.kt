package navigation

import android.content.Context
import android.util.Log
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.MyApplication
import ui.UiState

/**
 * The onboarding's completion (kind 1, the one the main screen builds), over the onboarding's nav controller and the
 * launcher activity: the onboarding is stored as done (IS_NEW_USER and IS_NEW_USER_VERSION5 cleared, so the next start
 * goes home), the app-open ad that the usage-access wait held back is allowed again, and home is shown.
 */
class NavigationCallback(
    private val kind: Int,
    private val navController: Any?,
    private val activity: AskPermissions,
) : () -> Unit {
    override fun invoke() {
        Log.d("OnBoardingNavGraph", "onBoardingComplete()")
        activity.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE).edit()
            .putBoolean("IS_NEW_USER", false)
            .putBoolean("IS_NEW_USER_VERSION5", false)
            .apply()
        MyApplication.appOpenEnabled = true
        activity.mainViewModel.setUiState(UiState.HOME_NAVIGATION_UI)
    }
}
