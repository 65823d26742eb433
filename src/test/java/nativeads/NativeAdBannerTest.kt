package nativeads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.nativead.NativeAdView
import oh.mypackage.hasnoname.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import settings.AdSettings

@RunWith(RobolectricTestRunner::class)
class NativeAdBannerTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)
    private val shown = mutableStateOf(true)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    private fun show(size: NativeAdSize, premium: Boolean) {
        AdSettings.adsEnabled = null
        context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE).edit().clear()
            .putBoolean("AdsEnabled", true).putBoolean("IS_PREMIUM_USER", premium)
            .putString("AdMobNativeAdUnit", "native-unit-1").commit()
        activity.setup().get().setContent {
            if (shown.value) showNativeAdBanner(context, null, Color.White, size)
        }
        compose.waitForIdle()
    }

    private fun adView(): NativeAdView? {
        fun find(view: View): NativeAdView? = when (view) {
            is NativeAdView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.get().window.decorView)
    }

    @Test
    fun aUserWhoHasNotPaidGetsTheAdInTheBigLayoutUntilTheSlotLeaves() {
        show(NativeAdSize.Big, premium = false)

        val view = adView()!!
        assertEquals("native-unit-1", (view.bodyView as TextView).text)
        assertEquals("Test ad", (view.findViewById<TextView>(R.id.ad_headline)).text)
        assertEquals(View.VISIBLE, view.callToActionView!!.visibility)
        assertEquals(View.GONE, view.mediaView!!.visibility)
        assertTrue(ShadowLog.getLogsForTag("NativeAd").isEmpty())

        shown.value = false
        compose.waitForIdle()
        assertNull(adView())
        assertEquals(listOf("destroy native-unit-1"), ShadowLog.getLogsForTag("NativeAd").map { it.msg })
    }

    @Test
    fun theMediumLayoutShowsTheAdInItsSlot() {
        show(NativeAdSize.Medium, premium = false)
        assertEquals("native-unit-1", (adView()!!.bodyView as TextView).text)
    }

    @Test
    fun aPremiumUserGetsNoAd() {
        show(NativeAdSize.Big, premium = true)
        assertNull(adView())
        assertTrue(ShadowLog.getLogsForTag("AdLoader").isEmpty())
    }
}
