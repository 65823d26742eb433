package app.splash

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import helpers.DestroyOnStop

// The steps the splash start-up runs side by side (billing, remote config, the ad decision, the home
// data) each set their flag here and ask the view-model whether all of them are done.

/** The billing check answered (or failed): billing is complete. */
internal fun SplashViewModel.customerInfoCoroutine() {
    Log.d(logTag, "customerInfoCoroutine()")
    isBillingComplete.value = true
    checkSplashAdComplete()
}

/** The remote config was fetched and applied; isReady tells the screen the config is in (RemoteConfigLambda, kind 0). */
internal fun SplashViewModel.onRemoteConfigComplete(isReady: MutableState<Boolean>) {
    Log.d(logTag, "onRemoteConfigComplete()")
    isReady.value = true
    RemoteConfigLambda(this, 0).invoke()
}

/** A failed fetch still lets the splash go on, with the stored settings as they were. */
internal fun SplashViewModel.onRemoteConfigFailed() {
    Log.d(logTag, "onRemoteConfigFailed()")
    isFirebaseRcComplete.value = true
    checkSplashAdComplete()
}

/** New or premium users: no splash ad to wait for. */
internal fun SplashViewModel.noAdCoroutine() {
    isAdComplete.value = true
    checkSplashAdComplete()
}

/**
 * The splash ad: the interstitial on the stored splash unit, shown over the splash's activity ([context]); its end
 * (dismissed, or failed to load or to show) sets isAdComplete (RemoteConfigLambda, kind 1).
 */
internal fun SplashViewModel.splashAdCoroutine(context: Context) {
    Log.d(logTag, "splashAdCoroutine() showing the splash ad")
    val onAdEnd = RemoteConfigLambda(this, 1)
    val adUnit = prefs.prefs.getString("adMobSplashInterstitialAdUnit", null) ?: return onAdEnd()
    val ad = DestroyOnStop().apply { owner = context as Activity }
    ad.loadInterstitial(adUnit) { ad.emit(onAdEnd) }
}

/** The remote config turned the splash ad off: nothing to wait for. */
internal fun SplashViewModel.splashAdDisabledCoroutine() {
    isAdComplete.value = true
    checkSplashAdComplete()
}

/** A new user's home data needs no loading here (onboarding syncs the apps). */
internal fun SplashViewModel.newUserHomeDataCoroutine() {
    homeDataReadyCoroutine()
}

/** The apps and the data plan info are loaded. */
internal fun SplashViewModel.homeDataReadyCoroutine() {
    splashState.value = splashState.value.copy(dataReady = true)
    isDataReady.value = true
    checkSplashAdComplete()
}

/** A navigation event of the splash steps (splashStateCoroutine): true lets the splash go on to home. */
internal fun SplashViewModel.splashStateCollector(onNavigateHome: MutableState<Boolean>, event: Boolean) {
    onNavigateHome.value = event
}

/** The splash is done (splashHomeCoroutine, on the main thread): home is shown through [callback]. */
internal fun SplashViewModel.splashHomeCollector(callback: () -> Unit) {
    callback()
}

/**
 * An ad event of the splash steps (screenDataCoroutine): once the splash is complete (true), its view models are released
 * ([storeOwner]'s store) and [onComplete] runs, as CompleteEffect does.
 */
internal fun SplashViewModel.adEventCollector(storeOwner: CellSnapshot, onComplete: () -> Unit, event: Boolean) {
    if (event) {
        storeOwner.viewModelStore.clear()
        onComplete()
    }
}

/** A navigation event of the splash steps (screenDataCoroutine): true when the splash may go on. */
internal fun SplashViewModel.navEventCollector(isReady: MutableState<Boolean>, event: Boolean) {
    isReady.value = event
}
