/*
 * Renders one lazy-list item: a big native ad banner whose unit id is read from the private
 * settings preferences, followed by a vertical gap of padding dp.
 */
package app.speedtest.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nativeads.showNativeAdBanner
import nativeads.NativeAdSize

class AdContent(
    private val context: Context,
    private val padding: Float
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Preferences are read again on each composition; the stored unit id wins, and the fixed
        // default is used when the key is absent.
        val sharedPref = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
        val adUnit = sharedPref.getString("adMobSpeedTestNativeAdUnit", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

        showNativeAdBanner(
            context,
            adUnit ?: "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            nativeAdSize = NativeAdSize.Big
        )

        Spacer(modifier = Modifier.height(padding.dp))
    }
}
