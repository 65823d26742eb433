package app.splash

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.data.AppUsageTracker
import app.data.DataPlanUsageRepository
import app.tips.DataSavingTipsDaoImpl
import apps.AppsRepository
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import dialog.DialogController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.database.MyDatabase
import oh.mypackage.hasnoname.feature.notifications.stickynotification.StickyNotificationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import planrepository.DataPlanInfoRepository
import prefs.AppPreferences
import testing.serveRemoteConfig
import testing.serveStatsRows
import java.io.File

/** The splash's remote-config half: SplashInitCoroutine fetches, SplashConfigListener writes the settings. */
@RunWith(RobolectricTestRunner::class)
class SplashRemoteConfigTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = MyDatabase.getInstance(context)
    private val settings = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)

    @After
    fun idle() {
        System.clearProperty("stubs.remoteconfig")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startSplash(): Triple<AskPermissions, SplashViewModel, androidx.compose.runtime.MutableState<Boolean>> {
        runBlocking(Dispatchers.IO) { database.clearAllTables() }
        serveStatsRows(context, emptyList())
        settings.edit().clear().putBoolean("IS_NEW_USER", true).commit()
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
        val activity = Robolectric.buildActivity(AskPermissions::class.java).setup().get()
        val apps = AppsRepository(database.appsDao())
        val viewModel = SplashViewModel(
            AppPreferences.load(context), DialogController(), apps,
            DataPlanInfoRepository(database.planDao()), DataSavingTipsDaoImpl(database.dataSavingTipsDao()),
            DataPlanUsageRepository(context), AppUsageTracker(context, apps),
        )
        val isReady = mutableStateOf(false)
        viewModel.splashInitCoroutine(activity, isReady)
        val deadline = System.currentTimeMillis() + 10_000
        while (!viewModel.isFirebaseRcComplete.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return Triple(activity, viewModel, isReady)
    }

    @Test
    fun theFetchedConfigWritesTheAdPaywallAndReviewSettingsAndAnUnsupportedVersionGetsTheUpdateDialog() {
        serveRemoteConfig("\"minAppVersionSupported\": \"70\"", "\"minAppVersionSupported\": \"80\"")

        val (activity, viewModel, isReady) = startSplash()

        assertTrue(isReady.value)
        assertEquals("native-unit-1", settings.getString("AdMobNativeAdUnit", null))
        assertEquals("splash-interstitial-unit-1", settings.getString("adMobSplashInterstitialAdUnit", null))
        assertEquals("speed-test-interstitial-unit-1", settings.getString("adMobSpeedTestInterstitialAdUnit", null))
        assertTrue(settings.getBoolean("AdsEnabled", false))
        assertTrue(settings.getBoolean("SplashAdEnabled", false))
        assertTrue(settings.getBoolean("PaywallAdEnabled", false))
        assertTrue(settings.getString("paywallPlansData", "")!!.contains("\"yearly\""))
        assertEquals(3, AppPreferences.reviewTriggerCount)
        assertEquals(7, AppPreferences.reviewIntervalDays)
        assertEquals(2, AppPreferences.reviewMaxPrompts)
        assertTrue(settings.getString("InAppReviewData", "")!!.contains("reviewConfig"))
        // 80 is above the app's 75: the update dialog holds the splash and the sticky notification stops.
        assertTrue(viewModel.isUpdateDialogShowing.value)
        assertEquals("Update available", viewModel.dialogController.content.value!!.title)
        assertEquals(
            StickyNotificationService::class.java.name,
            shadowOf(activity).nextStoppedService.component!!.className,
        )
    }

    @Test
    fun aFailedFetchChangesNoSettingsAndStillCompletes() {
        System.setProperty("stubs.remoteconfig", File(System.getProperty("java.io.tmpdir"), "no-remote-config.json").path)

        val (_, viewModel, isReady) = startSplash()

        assertTrue(viewModel.isFirebaseRcComplete.value)
        assertTrue(isReady.value)
        assertNull(settings.getString("AdMobNativeAdUnit", null))
        assertFalse(settings.contains("PaywallAdEnabled"))
        assertFalse(viewModel.isUpdateDialogShowing.value)
        assertNull(viewModel.dialogController.content.value)
    }
}
