package nativeads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import oh.mypackage.hasnoname.R
import app.compose.internal.g1_2
import settings.AdSettings

@Composable
fun showBigNativeAd(
    nativeAd: NativeAd
) {
    // All views are bound once in factory, and the empty update block leaves them as first bound.
    AndroidView(
        factory = { context ->
            val view = LayoutInflater.from(context).inflate(R.layout.native_ad_layout_big, null, false) as NativeAdView
            view.advertiserView = view.findViewById(R.id.ad_advertiser)
            view.bodyView = view.findViewById(R.id.ad_body)
            view.headlineView = view.findViewById(R.id.ad_headline)
            view.starRatingView = view.findViewById(R.id.ad_stars)
            view.iconView = view.findViewById(R.id.ad_app_icon)
            view.mediaView = view.findViewById(R.id.ad_media)
            view.callToActionView = view.findViewById(R.id.ad_call_to_action)
            view.mediaView?.let {
                // Each asset slot starts hidden and is shown only when the ad supplies that asset,
                // so absent assets leave no blank space.
                it.visibility = View.GONE
                if (nativeAd.mediaContent != null) {
                    nativeAd.mediaContent?.let { content ->
                        it.mediaContent = content
                        it.visibility = View.VISIBLE
                    }
                }
            }
            view.advertiserView?.let {
                it.visibility = View.GONE
                nativeAd.advertiser?.let { advertiser ->
                    (it as TextView).text = advertiser
                    it.visibility = View.VISIBLE
                }
            }
            view.bodyView?.let {
                it.visibility = View.GONE
                nativeAd.body?.let { body ->
                    (it as TextView).text = body
                    it.visibility = View.VISIBLE
                }
            }
            view.headlineView?.let {
                it.visibility = View.GONE
                nativeAd.headline?.let { headline ->
                    (it as TextView).text = headline
                    it.visibility = View.VISIBLE
                }
            }
            view.priceView?.let {
                it.visibility = View.GONE
                nativeAd.price?.let { price ->
                    (it as TextView).text = price
                    it.visibility = View.VISIBLE
                }
            }
            view.starRatingView?.let {
                it.visibility = View.GONE
                nativeAd.starRating?.let { starRating ->
                    (it as RatingBar).rating = starRating.toFloat()
                    it.visibility = View.VISIBLE
                }
            }
            view.iconView?.let {
                it.visibility = View.GONE
                if (nativeAd.icon != null) {
                    nativeAd.icon!!.drawable?.let { drawable ->
                        (it as ImageView).setImageDrawable(drawable)
                        it.visibility = View.VISIBLE
                    }
                }
                else {
                    // With no icon, the drawable of the first ad image stands in for it.
                    if (nativeAd.images.size > 0) {
                        nativeAd.images[0]?.let { image ->
                            image.drawable?.let { drawable ->
                                (it as ImageView).setImageDrawable(drawable)
                                it.visibility = View.VISIBLE
                            }
                        }
                    }
                    else {
                        it.visibility = View.GONE
                    }
                }
            }
            view.callToActionView?.let {
                it.visibility = View.GONE
                nativeAd.callToAction?.let { callToAction ->
                    (it as Button).text = callToAction
                    it.isSelected = true
                    it.visibility = View.VISIBLE
                }
            }
            view.setNativeAd(nativeAd)
            view
        },
        modifier = Modifier.fillMaxWidth(),
        update = { view -> }
    )
}

@Composable
fun showMediumNativeAd(
    nativeAd: NativeAd
) {
    // The binding matches showBigNativeAd but uses the medium layout.
    AndroidView(
        factory = { context ->
            val view = LayoutInflater.from(context).inflate(R.layout.native_ad_layout_medium, null, false) as NativeAdView
            view.advertiserView = view.findViewById(R.id.ad_advertiser)
            view.bodyView = view.findViewById(R.id.ad_body)
            view.headlineView = view.findViewById(R.id.ad_headline)
            view.starRatingView = view.findViewById(R.id.ad_stars)
            view.iconView = view.findViewById(R.id.ad_app_icon)
            view.mediaView = view.findViewById(R.id.ad_media)
            view.callToActionView = view.findViewById(R.id.ad_call_to_action)
            view.mediaView?.let {
                it.visibility = View.GONE
                if (nativeAd.mediaContent != null) {
                    nativeAd.mediaContent?.let { content ->
                        it.mediaContent = content
                        it.visibility = View.VISIBLE
                    }
                }
            }
            view.advertiserView?.let {
                it.visibility = View.GONE
                nativeAd.advertiser?.let { advertiser ->
                    (it as TextView).text = advertiser
                    it.visibility = View.VISIBLE
                }
            }
            view.bodyView?.let {
                it.visibility = View.GONE
                nativeAd.body?.let { body ->
                    (it as TextView).text = body
                    it.visibility = View.VISIBLE
                }
            }
            view.headlineView?.let {
                it.visibility = View.GONE
                nativeAd.headline?.let { headline ->
                    (it as TextView).text = headline
                    it.visibility = View.VISIBLE
                }
            }
            view.priceView?.let {
                it.visibility = View.GONE
                nativeAd.price?.let { price ->
                    (it as TextView).text = price
                    it.visibility = View.VISIBLE
                }
            }
            view.starRatingView?.let {
                it.visibility = View.GONE
                nativeAd.starRating?.let { starRating ->
                    (it as RatingBar).rating = starRating.toFloat()
                    it.visibility = View.VISIBLE
                }
            }
            view.iconView?.let {
                it.visibility = View.GONE
                if (nativeAd.icon != null) {
                    nativeAd.icon!!.drawable?.let { drawable ->
                        (it as ImageView).setImageDrawable(drawable)
                        it.visibility = View.VISIBLE
                    }
                }
                else {
                    if (nativeAd.images.size > 0) {
                        nativeAd.images[0]?.let { image ->
                            image.drawable?.let { drawable ->
                                (it as ImageView).setImageDrawable(drawable)
                                it.visibility = View.VISIBLE
                            }
                        }
                    }
                    else {
                        it.visibility = View.GONE
                    }
                }
            }
            view.callToActionView?.let {
                it.visibility = View.GONE
                nativeAd.callToAction?.let { callToAction ->
                    (it as Button).text = callToAction
                    it.isSelected = true
                    it.visibility = View.VISIBLE
                }
            }
            view.setNativeAd(nativeAd)
            view
        },
        modifier = Modifier.fillMaxWidth(),
        update = { view -> }
    )
}

@Composable
fun showNativeAdBanner(
    context: Context,
    adUnitId: String? = null,
    backgroundColor: Color = g1_2.a.current.a(),
    nativeAdSize: NativeAdSize
) {
    // Nothing is drawn until the launched effect decides that ads may be shown.
    var adVisible by remember { mutableStateOf(false) }
    var nativeAd by remember {mutableStateOf<NativeAd?>(null)}
    when (adVisible) {
        true -> {
            when (nativeAdSize) {
                NativeAdSize.Big -> nativeAd?.let { showBigNativeAd(it) }
                NativeAdSize.Medium -> {
                    // The 100dp box is drawn as soon as ads are visible, so it shows as a blank
                    // coloured area while loading and after a failed load.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .background(backgroundColor, RectangleShape)
                    ) {
                        nativeAd?.let { showMediumNativeAd(it) }
                    }
                }
            }
        }
        false -> {}
    }
    // Keyed on Unit, so it runs once per entry into composition and ignores later changes to
    // context or adUnitId.
    LaunchedEffect(key1 = Unit) {
        val sharedPreferences = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
        // The ads switch is read once and then cached
        if (AdSettings.adsEnabled == null) {
            // A missing key reads as false, so ads stay off until the setting has been stored.
            AdSettings.adsEnabled = sharedPreferences.getBoolean("AdsEnabled", false)
        }
        val adsEnabled = AdSettings.adsEnabled
        // Unlike the cached ads switch, the premium flag is read fresh each time, and a missing
        // flag counts as not premium.
        adVisible = adsEnabled != null && adsEnabled && !sharedPreferences.getBoolean("IS_PREMIUM_USER", false)
        if (adVisible == true) {
            // An explicit adUnitId wins; otherwise the stored unit id is used, then the built-in
            // default.
            val loader = AdLoader.Builder(context, adUnitId ?: context.applicationContext
                .getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
                .getString("AdMobNativeAdUnit", "ca-app-pub-0000000000000000/0000000000")
                ?: "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd {
                    // Setting this state triggers recomposition, which shows the loaded ad.
                    nativeAd = it
                }
                .withAdListener(
                    object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            // Clearing the ad leaves the visible slot empty, and no retry is made.
                            nativeAd = null
                        }
                    }
                )
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            loader.loadAd(AdRequest.Builder().build())
        }
    }
    DisposableEffect(
        key1 = Unit
    ) {
        // The state is read at disposal, so the last ad delivered is the one destroyed.
        onDispose {
            nativeAd?.destroy()
        }
    }
}

/** The file's composables as callers qualify them by the file's name. */
object NativeAdComposables {
    /** showNativeAdBanner, with its size passed as adSize. */
    @Composable
    fun showNativeAdBanner(context: Context, adUnitId: String?, backgroundColor: Color, adSize: NativeAdSize) =
        nativeads.showNativeAdBanner(context, adUnitId, backgroundColor, adSize)

    /** The native ad slot as the app-usage screen calls it, placed by a modifier. */
    @Composable
    fun showNativeAdBanner(context: Context, modifier: Modifier, backgroundColor: Color, nativeAdSize: NativeAdSize) =
        androidx.compose.foundation.layout.Box(modifier) { nativeads.showNativeAdBanner(context, null, backgroundColor, nativeAdSize) }
}
