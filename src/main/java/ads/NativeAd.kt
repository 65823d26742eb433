package ads

import android.content.Context
import androidx.compose.runtime.Composable
import nativeads.showNativeAdBanner

/** The native ad slot (nativeads.showNativeAdBanner) in [size], under the name the about screen calls it by. */
@Composable
fun NativeAd(context: Context, size: nativeads.NativeAdSize) {
    showNativeAdBanner(context, nativeAdSize = size)
}

/** The native ad slot's sizes under the names the about screen reads. */
object NativeAdSize {
    @JvmField
    val MEDIUM: nativeads.NativeAdSize = nativeads.NativeAdSize.Medium
}
