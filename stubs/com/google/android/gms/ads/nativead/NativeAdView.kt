// Stands for Google Mobile Ads' (AdMob) NativeAdView, which is not served here: the layout's root,
// which knows the views of the ad's assets and the ad it shows.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var advertiserView: View? = null
    var bodyView: View? = null
    var headlineView: View? = null
    var starRatingView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null
    var callToActionView: View? = null
    var priceView: View? = null
    private var ad: NativeAd? = null

    fun setNativeAd(nativeAd: NativeAd) {
        ad = nativeAd
    }

    fun getNativeAd(): NativeAd? = ad
}
