package app.splash

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.data.AppUsageTracker
import app.data.DataPlanUsageRepository
import app.tips.DataSavingTipsDaoImpl
import apps.AppsRepository
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import dialog.DialogController
import homestore.HomeScreenStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import planrepository.DataPlanInfoRepository
import prefs.AppPreferences
import testing.StatsRow
import testing.installApp
import testing.serveStatsRows
import android.net.NetworkTemplate

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = MyDatabase.getInstance(context)

    @After
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unpaidReturningUserWithTheSplashAdOffCompletesAfterBillingConfigAndHomeData() {
        runBlocking(Dispatchers.IO) { database.clearAllTables() }
        serveStatsRows(context, listOf(StatsRow(NetworkTemplate.MATCH_MOBILE, 10002, false, 600, 400)))
        installApp(context, "com.example.chat", 10002, "Chat", android.Manifest.permission.INTERNET)
        val settings = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
        // A returning user whose last stored flag said premium; the splash ad is off.
        settings.edit().putBoolean("IS_NEW_USER", false).putBoolean("IS_PREMIUM_USER", true)
            .putBoolean("SplashAdEnabled", false).commit()
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())

        val apps = AppsRepository(database.appsDao())
        val viewModel = SplashViewModel(
            AppPreferences.load(context), DialogController(), apps,
            DataPlanInfoRepository(database.planDao()), DataSavingTipsDaoImpl(database.dataSavingTipsDao()),
            DataPlanUsageRepository(context), AppUsageTracker(context, apps),
        )
        val subscribed = CompletableDeferred<Unit>()
        val completed = CompletableDeferred<Boolean>()
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            completed.complete(viewModel.adEventFlow.onSubscription { subscribed.complete(Unit) }.first())
        }
        runBlocking(Dispatchers.Default) { subscribed.await() }

        // The billing check and the ad decision side by side, then the config fetch ends in failure.
        Purchases.sharedInstance.getCustomerInfo(CustomerInfoCallback(viewModel))
        viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.splashNavigationCoroutine(context) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!viewModel.isDataReady.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(completed.isCompleted)
        viewModel.onRemoteConfigFailed()
        while (!completed.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(completed.isCompleted)
        assertFalse(settings.getBoolean("IS_PREMIUM_USER", true))
        assertFalse(viewModel.splashState.value.adFree)
        assertTrue(viewModel.splashState.value.dataReady)
        assertTrue(HomeScreenStore.state.dataPreparedInSplashScreen)
        // The empty table got the installed apps.
        assertTrue(runBlocking(Dispatchers.IO) { apps.getAll() }.any { it.packageName == "com.example.chat" })
    }
}
