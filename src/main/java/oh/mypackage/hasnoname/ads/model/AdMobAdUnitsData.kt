package oh.mypackage.hasnoname.ads.model

import com.google.gson.annotations.SerializedName

/** The remote config's admob_ad_units_v2: the ad unit of each format and whether ads show at all. */
class AdMobAdUnitsData(
    @SerializedName("native") val nativeAdUnit: String = "",
    @SerializedName("interstitial") val interstitialAdUnit: String = "",
    @SerializedName("rewarded") val rewardedAdUnit: String = "",
    @SerializedName("appOpen") val appOpenAdUnit: String = "",
    @SerializedName("banner") val bannerAdUnit: String = "",
    val splashAdUnits: SplashAdUnits = SplashAdUnits(),
    val speedTestAdUnits: SpeedTestAdUnits = SpeedTestAdUnits(),
    val adsEnabled: Boolean = false,
) {
    class SplashAdUnits(
        @SerializedName("banner") val bannerAdUnit: String = "",
        @SerializedName("interstitial") val interstitialAdUnit: String = "",
    )

    class SpeedTestAdUnits(
        @SerializedName("native") val nativeAdUnit: String = "",
        @SerializedName("interstitial") val interstitialAdUnit: String = "",
    )
}
