package helpers

import android.app.Activity
import app.util.SharedPrefUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * A screen's hold on its activity (owner, also read as activity) for its view model's lifetime, and the
 * interstitial ad (AdMob) it loads there: a user who has not paid gets an interstitial loaded for the ad unit;
 * a premium user gets none. The result goes to onResult (true when an ad is ready). cancel lets the activity
 * and the ad go when the view model is cleared; reset loads the paywall's interstitial and emit shows it before
 * the paywall's dismissal runs. The view models take it as `app.core.Subscription`,
 * `subscription.Subscription` and `app.subscription.Subscription`.
 */
class DestroyOnStop : subscription.Subscription, app.subscription.Subscription {
    var owner: Activity? = null

    var activity: Activity?
        get() = owner
        set(value) {
            owner = value
        }

    /** The interstitial last loaded, ready to show; null when none is. */
    var interstitialAd: InterstitialAd? = null
        private set

    fun loadInterstitial(adUnit: String, onResult: (Boolean) -> Unit) {
        val activity = owner
        if (activity == null || SharedPrefUtil(activity).isPremiumUser()) {
            onResult(false)
            return
        }
        InterstitialAd.load(activity, adUnit, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                this@DestroyOnStop.interstitialAd = interstitialAd
                onResult(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                this@DestroyOnStop.interstitialAd = null
                onResult(false)
            }
        })
    }

    /** The paywall's interstitial: loaded for the settings' interstitial unit (the remote config writes it). */
    override fun reset() {
        val activity = owner ?: return
        val adUnit = SharedPrefUtil(activity).prefs.getString("AdMobInterstitialAdUnit", null) ?: return
        loadInterstitial(adUnit) {}
    }

    /** Shows the loaded interstitial and runs the event once it is dismissed; with none loaded, the event runs at once. */
    override fun emit(event: () -> Unit) {
        val activity = owner
        val ad = interstitialAd
        if (activity == null || ad == null) {
            event()
            return
        }
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                event()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                event()
            }
        }
        ad.show(activity)
    }

    override fun cancel() {
        interstitialAd = null
        owner = null
    }
}
