/*
 * Handles the result of a remote config fetch during splash. On success it parses the force-update
 * JSON and may stop the sticky notification service and pass a dialog to dialogContent. It then
 * copies ad unit IDs, ad flags, paywall data and in-app review settings into the settings shared
 * preferences and AppPreferences. Whether the task succeeds, fails or throws, the path ends by
 * invoking onComplete so the splash flow can continue. In-app review settings fall back to the
 * last saved JSON when the fresh value cannot be parsed or applied.
 */
package app.splash

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dialog.DialogContent
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.ads.model.AdMobAdUnitsData
import oh.mypackage.hasnoname.feature.appupdate.AppUpdateConfigDTO
import oh.mypackage.hasnoname.feature.notifications.stickynotification.StickyNotificationService
import oh.mypackage.hasnoname.utils.inappreview.models.InAppReviewData
import preferences.AppPreferences

/**
 * The context must be an AskPermissions instance. Otherwise the cast on the success path throws
 * and control goes straight to the outer catch, so no config is applied.
 */
class SplashConfigListener(
    private val context: Context,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val dialogContent: (DialogContent) -> Unit,
    private val onComplete: () -> Unit,
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        // A single outer try covers the whole success path. Any failure, such as dereferencing a
        // missing JSON field, skips every later preference write and goes directly to onComplete.
        try {
            if (task.isSuccessful) {
                Log.d("SplashScreen", "Task successful ${Thread.currentThread().name}")
                val applicationContext = (context as AskPermissions).applicationContext
                val settingsSharedPreferences =
                    applicationContext.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)

                val gson = Gson()

                val forceUpdateConfigString =
                    firebaseRemoteConfig
                        .getValue("force_update_config")
                        .asString()
                // Gson returns null for an empty string, so an unset force_update_config leaves
                // this null. The dereference below then throws into the outer catch, and no ad or
                // paywall settings are stored.
                val forceUpdateConfig =
                    gson.fromJson(
                        forceUpdateConfigString,
                        AppUpdateConfigDTO::class.java,
                    )

                Log.d("SplashScreen", "Task successful $forceUpdateConfigString")

                // The migrate block takes priority. When it is enabled the minimum-version check
                // is never evaluated, and its dialog carries a link and passes true as the last
                // argument.
                if (forceUpdateConfig.migrate.enabled) {
                    context.stopService(
                        Intent(context, StickyNotificationService::class.java),
                    )

                    dialogContent
                        .invoke(
                            DialogContent(
                                forceUpdateConfig.migrate.title,
                                forceUpdateConfig.migrate.message,
                                forceUpdateConfig.migrate.cta,
                                forceUpdateConfig.migrate.link,
                                true,
                            ),
                        )
                } else if (forceUpdateConfig
                    .forceUpdateConfig.minAppVersionSupported.toInt() >
                    75
                ) {
                    // Reached only when minAppVersionSupported converts to an integer greater than
                    // 75. For example, 76 shows the update dialog and 75 shows nothing.
                    context.stopService(
                        Intent(context, StickyNotificationService::class.java),
                    )

                    // The update dialog has no link field, so it passes an empty string and false
                    // where the migrate dialog passes its link and true.
                    dialogContent
                        .invoke(
                            DialogContent(
                                forceUpdateConfig.forceUpdateConfig.title,
                                forceUpdateConfig.forceUpdateConfig.message,
                                forceUpdateConfig.forceUpdateConfig.cta,
                                "",
                                false,
                            ),
                        )
                }

                val admobAdUnitsData =
                    firebaseRemoteConfig
                        .getValue("admob_ad_units_v2")
                        .asString()
                // If the JSON lacks splashAdUnits or speedTestAdUnits, a later write throws after
                // the earlier keys have already been applied, leaving only some of the ad settings
                // updated.
                val adMobAdUnits = gson.fromJson(admobAdUnitsData, AdMobAdUnitsData::class.java)
                // Each key gets its own edit and apply, so each write is queued separately instead
                // of being committed as one batch.
                settingsSharedPreferences
                    .edit()
                    .putString("AdMobNativeAdUnit", adMobAdUnits.nativeAdUnit)
                    .apply()
                settingsSharedPreferences
                    .edit()
                    .putString("AdMobInterstitialAdUnit", adMobAdUnits.interstitialAdUnit)
                    .apply()
                settingsSharedPreferences
                    .edit()
                    .putString("AdMobRewardedAdUnit", adMobAdUnits.rewardedAdUnit)
                    .apply()
                settingsSharedPreferences
                    .edit()
                    .putString("AdMobAppOpenAdUnit", adMobAdUnits.appOpenAdUnit)
                    .apply()
                settingsSharedPreferences
                    .edit()
                    .putString("AdMobBannerAdUnit", adMobAdUnits.bannerAdUnit)
                    .apply()
                settingsSharedPreferences
                    .edit()
                    .putString("AdMobSplashBannerAdUnit", adMobAdUnits.splashAdUnits.bannerAdUnit)
                    .apply()
                // Key prefixes differ in case between entries ("AdMob" here, "adMob" below), so
                // readers must use these exact strings.
                settingsSharedPreferences
                    .edit()
                    .putString("adMobSplashInterstitialAdUnit", adMobAdUnits.splashAdUnits.interstitialAdUnit)
                    .apply()
                settingsSharedPreferences
                    .edit()
                    .putString("adMobSpeedTestNativeAdUnit", adMobAdUnits.speedTestAdUnits.nativeAdUnit)
                    .apply()
                settingsSharedPreferences
                    .edit()
                    .putString("adMobSpeedTestInterstitialAdUnit", adMobAdUnits.speedTestAdUnits.interstitialAdUnit)
                    .apply()
                settingsSharedPreferences
                    .edit()
                    .putBoolean("AdsEnabled", adMobAdUnits.adsEnabled)
                    .apply()

                val firebaseSplashAdConfig =
                    firebaseRemoteConfig.getValue("splash_ad_enabled").asBoolean()
                settingsSharedPreferences
                    .edit()
                    .putBoolean("SplashAdEnabled", firebaseSplashAdConfig)
                    .apply()

                val firebasePaywallAdConfig =
                    firebaseRemoteConfig
                        .getValue("paywall_interstitial_ad_enabled")
                        .asBoolean()
                settingsSharedPreferences
                    .edit()
                    .putBoolean("PaywallAdEnabled", firebasePaywallAdConfig)
                    .apply()

                // Paywall data is stored as raw text without parsing, so its format is checked
                // only by whatever later reads paywallPlansData.
                val paywallPlans =
                    firebaseRemoteConfig
                        .getValue("paywall_data")
                        .asString()
                settingsSharedPreferences
                    .edit()
                    .putString("paywallPlansData", paywallPlans)
                    .apply()

                // Review settings have their own try, so a bad in_app_review_data value does not
                // abort the listener. On failure, the last saved copy is applied instead.
                try {
                    val firebaseInAppReviewData =
                        firebaseRemoteConfig
                            .getValue("in_app_review_data")
                            .asString()
                    val inAppReviewData =
                        Gson().fromJson(
                            firebaseInAppReviewData,
                            InAppReviewData::class.java,
                        )

                    AppPreferences.reviewTriggerCount = inAppReviewData.reviewConfig.triggerCount
                    AppPreferences.reviewEnabled = inAppReviewData.reviewConfig.enabled
                    AppPreferences.reviewIntervalDays = inAppReviewData.reviewConfig.intervalDays
                    AppPreferences.reviewMaxPrompts = inAppReviewData.reviewConfig.maxPrompts

                    // The raw JSON is saved only after it parsed and all four AppPreferences
                    // fields were set from it. The fallback below therefore reads the most recent
                    // copy that parsed successfully.
                    settingsSharedPreferences
                        .edit()
                        .putString("InAppReviewData", firebaseInAppReviewData)
                        .apply()
                } catch (exception: Exception) {
                    try {
                        val fallbackGson = Gson()
                        val savedInAppReviewData =
                            settingsSharedPreferences.getString("InAppReviewData", "") ?: ""

                        // If no copy has been saved, AppPreferences keeps whatever values it
                        // already holds.
                        if (savedInAppReviewData != "") {
                            val inAppReviewData =
                                fallbackGson.fromJson(
                                    savedInAppReviewData,
                                    InAppReviewData::class.java,
                                )

                            AppPreferences.reviewTriggerCount = inAppReviewData.reviewConfig.triggerCount
                            AppPreferences.reviewEnabled = inAppReviewData.reviewConfig.enabled
                            AppPreferences.reviewIntervalDays = inAppReviewData.reviewConfig.intervalDays
                            AppPreferences.reviewMaxPrompts = inAppReviewData.reviewConfig.maxPrompts
                        }
                    } catch (exception: Exception) {
                        // The saved review data could not be read; keep the current values
                    }
                }

                // Reached after all preference writes have been queued, including when the review
                // fallback was used.
                onComplete.invoke()
            } else {
                Log.d("SplashScreen", "task is not successful")
                onComplete.invoke()
            }
        } catch (exception: Exception) {
            Log.d("SplashScreen", "Failed Catch")
            exception.printStackTrace()
            onComplete.invoke()
        }
    }
}
