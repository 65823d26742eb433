/*
 * Reads saved flags and live permission checks, then sends a returning user with every permission
 * straight to the home navigation UI or sets up onboarding. For onboarding it counts the screens
 * needed, picks a start screen for returning users and adds one progress item per step. Both paths
 * mark welcome as shown, and data migration runs last either way.
 */
package app.launch

import android.content.Context
import android.os.PowerManager
import android.util.Log
import lo.UiState
import app.probe.ProbeUtils
import oh.mypackage.hasnoname.AskPermissions

class InitializeDataRoutine(private val permissions: AskPermissions) {

    suspend operator fun invoke() {
        val cm = permissions.mainViewModel
        val ctx = permissions.applicationContext
        Log.d(app.tips.TAG, "initializeData()")

        val sharedPreferences = ctx.getSharedPreferences(
            "settings_shared_preferences_file",
            Context.MODE_PRIVATE
        )
        // A missing key defaults to true, so a fresh install counts both as a new user and as new
        // to version 5.
        val isNew = sharedPreferences.getBoolean("IS_NEW_USER", true)!!
        val isNewUserVersion5 =
            sharedPreferences.getBoolean("IS_NEW_USER_VERSION5", true)!!
        val hasUsageAccess = ProbeUtils.hasUsageStatsPermission(ctx)
        val hasLocationAccess = ProbeUtils.hasLocationPermission(ctx)
        val powerManager = ctx.getSystemService(PowerManager::class.java)
        val ignoringBatteryOptimization =
            powerManager.isIgnoringBatteryOptimizations(ctx.packageName)
        val isDataCollectionConsentScreenDisplayed = sharedPreferences.getBoolean(
            "IS_DATA_COLLECTION_CONSENT_SHOWN",
            false
        )!!

        val isBillingUser =
            sharedPreferences.getBoolean("IS_PREMIUM_USER", false)!!
        cm.isPremiumUser.value = isBillingUser

        // Record on the onboarding data whether this is a new user.
        cm.onboardingData.value.isNewUser = isNew

        val isReturningUserWithAllPermissions =
            !isNew && hasUsageAccess && ignoringBatteryOptimization && hasLocationAccess

        // Both must hold: a returning user with all three grants who has also cleared the version
        // 5 flag; with every grant present but IS_NEW_USER_VERSION5 unset, the onboarding path is
        // still taken.
        if (isReturningUserWithAllPermissions && !isNewUserVersion5) {
            // Fast path: skip onboarding entirely, go straight to navigation UI.
            cm.setUiState(UiState.HOME_NAVIGATION_UI)
            cm.welcomeShown.value = true
            cm.clearOnboardingData()
        } else {
            // Slow path: need to figure out which onboarding screen to show first.
            var onboardingStartScreenSet = false

            // A start screen is chosen only for returning users, checked in the order usage
            // access, location, battery, and the first missing grant wins; a returning user
            // lacking location and battery starts at the location screen.
            if (!hasUsageAccess) {
                cm.totalOnBoardingScreens++
                if (!isNew) {
                    cm.onboardingData.value.startDestination =
                        "data_usage_access_permission_screen?selected_goal={selected_goal}"
                    onboardingStartScreenSet = true
                }
            }

            if (!hasLocationAccess) {
                cm.totalOnBoardingScreens++
                if (!isNew && !onboardingStartScreenSet) {
                    cm.onboardingData.value.startDestination = "location_permission_screen"
                    onboardingStartScreenSet = true
                }
            }

            if (!ignoringBatteryOptimization) {
                cm.totalOnBoardingScreens++
                if (!isNew && !onboardingStartScreenSet) {
                    cm.onboardingData.value.startDestination = "battery_permission_screen"
                    // onboardingStartScreenSet is not read after this block
                }
            }

            // && binds tighter than ||, so the consent step counts for a new user who has not seen
            // consent, or for anyone still flagged new for version 5.
            if (isNew && !isDataCollectionConsentScreenDisplayed || isNewUserVersion5) {
                cm.totalOnBoardingScreens++
            }

            Log.d(app.tips.TAG, "totalOnBoardingScreens = ${cm.totalOnBoardingScreens}")

            cm.clearOnboardingData()
            // Five items at progress 0 to 1 in steps of 0.25, indexed 0 to 4; each flag repeats
            // its counting condition above, except index 0, which uses isNew and adds nothing to
            // the count.
            cm.addOnboardingItem(0f, 0, isNew)
            cm.addOnboardingItem(0.25f, 1, !hasUsageAccess)
            cm.addOnboardingItem(0.5f, 2, !hasLocationAccess)
            cm.addOnboardingItem(0.75f, 3, !ignoringBatteryOptimization)
            cm.addOnboardingItem(
                1f,
                4,
                isNew && !isDataCollectionConsentScreenDisplayed || isNewUserVersion5
            )

            cm.setUiState(UiState.ONBOARDING_UI)
            cm.welcomeShown.value = true
        }

        cm.migrateOldUserData(ctx)
    }
}
