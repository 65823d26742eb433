package app.screens

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.runMainUntil
import testing.serveRemoteConfig
import testing.serveStatsRows

/**
 * The splash screen runs the splash steps (billing, remote config, the ad decision, the home data):
 * a forced update shows the update dialog and holds the splash; otherwise the splash completes and calls onComplete.
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
    private val controller = Robolectric.buildActivity(AskPermissions::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        controller.pause().stop().destroy()
        System.clearProperty("stubs.remoteconfig")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A new user's splash over the served remote config, with [minVersion] as the lowest supported app version. */
    private fun startSplash(minVersion: String): () -> Int {
        serveRemoteConfig("\"minAppVersionSupported\": \"70\"", "\"minAppVersionSupported\": \"$minVersion\"")
        runBlocking(Dispatchers.IO) { MyDatabase.getInstance(context).clearAllTables() }
        serveStatsRows(context, emptyList())
        settings.edit().clear().putBoolean("IS_NEW_USER", true).commit()
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
        var completed = 0
        val activity = controller.setup().get()
        activity.setContent { ComposeScreens.SplashScreen(activity, { completed++ }, currentComposer, 0, 0) }
        return { completed }
    }

    @Test
    fun aForcedUpdateShowsTheUpdateDialogAndHoldsTheSplash() {
        val completed = startSplash("80")
        compose.waitUntil(10_000) { shown("Update available") }
        // the remote config's settings are in, but the splash waits for the update
        assertEquals("native-unit-1", settings.getString("AdMobNativeAdUnit", null))
        compose.waitForIdle()
        assertEquals(0, completed())
    }

    @Test
    fun withoutAnUpdateTheSplashCompletes() {
        val completed = startSplash("70")
        // the splash steps run on the main looper and on their own threads, its effect on compose's clock
        runMainUntil { compose.waitForIdle(); completed() == 1 }
        assertEquals("native-unit-1", settings.getString("AdMobNativeAdUnit", null))
        compose.waitForIdle()
        assertEquals(false, shown("Update available"))
        assertEquals(1, completed())
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}
