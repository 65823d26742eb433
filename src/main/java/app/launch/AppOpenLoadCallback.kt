package app.launch

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import d2.StringUtils
import oh.mypackage.hasnoname.MyApplication

/** Callback to handle load and failure events.  */
class AppOpenLoadCallback(
    val manager: AppOpenAdManager,
    val application: MyApplication
) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * Called when an app open ad has loaded.
     *
     * @param ad the loaded app open ad.
     */
    override fun onAdLoaded(ad: AppOpenAd) {
        // The load time stored below is what isAdAvailable measures the four-hour expiry from.
        manager.appOpenAd = ad
        // Clearing the flag lets the next loadAd call start a request.
        manager.isLoadingAd = false

        val loadTime = StringUtils.currentTimeMillis()
        application.lastTime = loadTime

    }

    /**
     * Called when an app open ad has failed to load.
     *
     * @param loadAdError the error.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // appOpenAd is left unchanged; clearing the flag lets a later loadAd retry.
        manager.isLoadingAd = false
    }
}
