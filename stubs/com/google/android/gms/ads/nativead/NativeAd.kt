// Stands for Google Mobile Ads' (AdMob) NativeAd, which is not served here: a plain ad for its ad
// unit, with plain text for headline, advertiser, body and call to action and no image, media,
// price or rating. destroy writes to the log under the tag NativeAd.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import android.util.Log

class NativeAd(val adUnitId: String) {
    val headline: String? = "Test ad"
    val advertiser: String? = "Advertiser"
    val body: String? = adUnitId
    val callToAction: String? = "Open"
    val price: String? = null
    val starRating: Double? = null
    val icon: Image? = null
    val images: List<Image> = emptyList()
    val mediaContent: MediaContent? = null

    fun destroy() {
        Log.d("NativeAd", "destroy $adUnitId")
    }

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
