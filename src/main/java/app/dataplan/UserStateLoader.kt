/*
 * Decides whether the home screen opens for a new or an existing user, then fills in the screen
 * state. It sets the loading flag from the build config, reads three flags from private shared
 * preferences and picks the user type. It then builds a DataPlanManager from the ViewModel's
 * repositories to get the plan summary, with isPremiumUser overridden from preferences. The
 * loading flag is set to true at the end.
 */
package app.dataplan

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.actions.PermissionAction
import app.permissions.PermissionRequester
import app.prefs.AppPreferences
import app.utils.BuildUtils
import oh.mypackage.hasnoname.AskPermissions

class UserStateLoader(val viewModel: DataUsageViewModel, val context: Context) {


    suspend fun load() {
        viewModel.loadingStateView.value =
            BuildUtils.config.initialLoading
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(
                "settings_shared_preferences_file",
                Context.MODE_PRIVATE
            )
        val isPremiumUser = sharedPreferences.getBoolean("IS_PREMIUM_USER", false)
        val isNewUser = sharedPreferences.getBoolean("IS_NEW_USER", true)
        val isNewUserVersion5 = sharedPreferences.getBoolean("IS_NEW_USER_VERSION5", true)

        // The user counts as existing only when both new-user flags are false. A missing key
        // defaults to true, so a first run takes the new-user branch.
        viewModel.userTypeView.value =
            if (!isNewUser && !isNewUserVersion5) {
                Log.d(viewModel.tag, "HomeScreenLoading.EXISTING_USER")

                if (viewModel.firstLaunchView.value) {
                    // The flag is cleared before the try, so the permission prompt is attempted at
                    // most once per ViewModel, even if it throws.
                    viewModel.firstLaunchView.value = false
                    try {
                        // && binds tighter than ||, so this reads as showPermissionPrompt, or
                        // pending and supported together.
                        if (AppPreferences.showPermissionPrompt ||
                            AppPreferences.permissionPromptPending && BuildUtils.supportsPermissionPrompt
                        ) {
                            val askPermission = PermissionRequester()
                            // A context that is not an AskPermissions throws ClassCastException
                            // here, and the catch below prints it.
                            askPermission.activity = context as AskPermissions
                            askPermission.request(PermissionAction(askPermission, 25))
                        }
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }

                PlanSummaryContinuation.EXISTING_USER
            } else {
                Log.d(viewModel.tag, "HomeScreenLoading.NEW_USER")
                // Both flags are written false, so the next load takes the existing-user branch.
                sharedPreferences.edit().putBoolean("IS_NEW_USER", false).apply()
                sharedPreferences.edit().putBoolean("IS_NEW_USER_VERSION5", false).apply()
                PlanSummaryContinuation.NEW_USER
            }
        val dataPlanManager = DataPlanManager(
            viewModel.adRepository,
            viewModel.usageRepository,
            viewModel.settings,
            viewModel.usageDataSource
        )
        viewModel.uiStateView.value =
            dataPlanManager.getPlanSummary(context, false).copy(isPremiumUser = isPremiumUser)
        viewModel.loadingStateView.value = true
    }
}
