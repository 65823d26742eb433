package app.core

import android.app.Activity
import app.util.SharedPrefUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The screen's hold on its activity and its interstitial ad (AdMob): a user who has not paid gets an interstitial
 * loaded for the ad unit; a premium user gets none. The result goes to onResult (true when an ad is ready).
 */
class Subscription {
    var activity: Activity? = null

    /** The interstitial last loaded, ready to show; null when none is. */
    var interstitialAd: InterstitialAd? = null
        private set

    fun loadInterstitial(adUnit: String, onResult: (Boolean) -> Unit) {
        val activity = activity
        if (activity == null || SharedPrefUtil(activity).isPremiumUser()) {
            onResult(false)
            return
        }
        InterstitialAd.load(activity, adUnit, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                this@Subscription.interstitialAd = interstitialAd
                onResult(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                this@Subscription.interstitialAd = null
                onResult(false)
            }
        })
    }
}
