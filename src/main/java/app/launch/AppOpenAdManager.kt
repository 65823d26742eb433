package app.launch

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import d2.StringUtils
import oh.mypackage.hasnoname.MyApplication

/** Loads app open ads and keeps the loaded one.  */
class AppOpenAdManager(
    val application: MyApplication
) {

    /** Keep track of whether an ad is being shown.  */
    var isShowingAd: Boolean = false

    /** Keep track of whether an ad is currently being loaded.  */
    var isLoadingAd: Boolean = false

    /** The ad unit ID, read from SharedPreferences on the first load. */
    var adUnitId: String? = null

    /** The App Open Ad object to keep track of. */
    var appOpenAd: AppOpenAd? = null

    /* Ads loaded more than 4 hours ago are expired. */
    val isAdAvailable: Boolean
        get() =
            appOpenAd != null && (StringUtils.currentTimeMillis() - application.lastTime < 14400000L)

    /**
     * isAdAvailable allows 14,400,000 ms (4 × 3,600,000), so an ad loaded more than four hours ago
     * is replaced.
     */
    fun loadAd(context: Context) {
        // Do not load an ad if one is already loading or an unexpired ad is available
        if (isLoadingAd || isAdAvailable) {
            return
        }

        // The ID is read once and cached; a later change to the stored value is not picked up by
        // this instance.
        if (adUnitId == null) {
            val ctx = context.applicationContext

            val sharedPreferences = ctx.getSharedPreferences(
                "settings_shared_preferences_file",
                Context.MODE_PRIVATE
            )
            // getString returns a nullable type in Kotlin, so the same default is repeated to get
            // a non-null ID.
            adUnitId = sharedPreferences.getString(
                "AdMobAppOpenAdUnit",
                "ca-app-pub-0000000000000000/0000000000"
            ) ?: "ca-app-pub-0000000000000000/0000000000"
        }

        // Set before the request so a call made while it is in flight returns early.
        isLoadingAd = true

        val request = AdRequest.Builder().build()

        AppOpenAd.load(
            context, adUnitId!!, request,
            AppOpenLoadCallback(this, application)
        )
    }


}
