/*
 * Decides which splash ad path to take from stored preferences and then prepares the home screen
 * data. It first records premium status into splashState, then runs exactly one of noAdCoroutine,
 * splashAdCoroutine or splashAdDisabledCoroutine on the main dispatcher.
 */
package app.splash

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SplashViewModel.splashNavigationCoroutine(context: Context) {
    // When the key is missing, the default of true makes a first launch count as a new user.
    val isNewUser = prefs.prefs.getBoolean("IS_NEW_USER", true)
    val isPremium = prefs.isPremiumUser()
    // dataReady keeps its current value; only adFree is replaced with the premium status.
    splashState.value = SplashState(splashState.value.dataReady, isPremium)

    // New or premium users get no splash ad.
    if (isNewUser || isPremium) {
        Log.d(logTag, "no ad for user")
        withContext(Dispatchers.Main) {
            noAdCoroutine()
        }
    } else {
        Log.d(logTag, "old user check ad")
        // Splash ad flag from preferences, off by default.
        val splashAdEnabled = prefs.prefs.getBoolean("SplashAdEnabled", false)
        // For example, a returning non-premium user with no stored SplashAdEnabled key reads false
        // here and takes the disabled branch.
        if (splashAdEnabled) {
            Log.d(logTag, "ad enabled")
            withContext(Dispatchers.Main) {
                splashAdCoroutine(context)
            }
        } else {
            withContext(Dispatchers.Main) {
                splashAdDisabledCoroutine()
            }
        }
    }
    // This runs after the chosen branch returns, back on the caller's dispatcher, whichever branch
    // was taken.
    prepareHomeScreenData2(context, isNewUser)
}
