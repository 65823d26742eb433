// Stands for Google Mobile Ads' (AdMob) AdLoader, which is not served here: a load reports a plain
// native ad for the ad unit to the native-ad listener at once, then onAdLoaded.
package com.google.android.gms.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(
    private val adUnitId: String,
    private val onNativeAdLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    fun loadAd(request: AdRequest) {
        Log.d("AdLoader", "load $adUnitId")
        onNativeAdLoaded?.onNativeAdLoaded(NativeAd(adUnitId))
        adListener?.onAdLoaded()
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var onNativeAdLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onNativeAdLoaded = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(adUnitId, onNativeAdLoaded, adListener)
    }
}
