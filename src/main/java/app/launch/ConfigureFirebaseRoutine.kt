package app.launch

import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.b_2
import eventloop.o0_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.AskPermissions
import onboarding.InstalledAppsChecker

class ConfigureFirebaseRoutine(private val permissions: AskPermissions) {

    suspend operator fun invoke() {
        // This only registers a listener, so onboardApp runs without waiting for the token.
        applyFCMTokenToSubscribe()
        onboardApp()
    }

    private fun applyFCMTokenToSubscribe() {
        // get the Firebase Cloud Messaging token, needed by RevenueCat
        val firebaseMessaging: FirebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.token.addOnCompleteListener(b_2())
    }

    /**
     * Onboard the app - retrieve data stored in application SharedPreferences
     * for "is first time user?" and "has required permissions?" and,
     * based on them, show the correct user interface:
     * ONBOARDING_UI or HOME_NAVIGATION_UI.
     */
    private suspend fun onboardApp() {
        val cm = permissions.mainViewModel

        // Skipped when welcomeShownAlias is already true, so a repeat call does not redo
        // onboarding setup.
        if (!cm.welcomeShownAlias.value) {
            val ctx = permissions.applicationContext

            // Launched without waiting, so the installed-apps check runs alongside
            // InitializeDataRoutine; onboardApp returns once InitializeDataRoutine finishes.
            cm.viewModelScope.launch(o0_2.a) {
                InstalledAppsChecker(ctx, cm)
            }

            withContext(o0_2.a) {
                InitializeDataRoutine(permissions).invoke()
            }
        }
    }
}
