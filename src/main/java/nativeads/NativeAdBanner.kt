package nativeads

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nativeads.showNativeAdBanner as nativeAdBanner

/** The native ad slot as the app-usage screen calls it: an object's member, placed by a modifier. */
object NativeAdComposables {
    @Composable
    fun showNativeAdBanner(context: Context, modifier: Modifier, backgroundColor: Color, nativeAdSize: NativeAdSize) =
        Box(modifier) { nativeAdBanner(context, null, backgroundColor, nativeAdSize) }
}
