package app.launch

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ad.DatabaseAccess

/** Callback for showing the app open ad.  */
class AppOpenShowCallback(
    val manager: AppOpenAdManager,
    val listener: DatabaseAccess,
    val activity: Activity
) : FullScreenContentCallback() {
    /** Called when full screen content is dismissed.  */
    override fun onAdDismissedFullScreenContent() {
        // Set the reference to null so isAdAvailable() returns false.
        manager.appOpenAd = null
        manager.isShowingAd = false

        // The listener is told before the next load starts, on both dismissal and failure.
        listener.onShowAdComplete()

        // appOpenAd is now null, so isAdAvailable is false and the load goes ahead unless one is
        // already running.
        manager.loadAd(activity)
    }

    /** Called when fullscreen content failed to show.  */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Failure is handled the same way as dismissal: clear state, notify, preload.
        manager.appOpenAd = null
        manager.isShowingAd = false

        listener.onShowAdComplete()

        manager.loadAd(activity)
    }

    /** Called when fullscreen content is shown.  */
    override fun onAdShowedFullScreenContent() {
    }
}
