package app.appinfo

import android.content.Context
import android.net.NetworkTemplate
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.home.DataUsageViewModel
import app.home.checkPermissionsFlag
import app.date.CustomDate
import app.model.UiState
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.tween
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.unit.Density
import app.entries.DataToggle
import app.model.NetworkSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oh.mypackage.hasnoname.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import testing.StatsRow
import testing.installApp
import testing.serveStatsRows
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AppUsageViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    /** Runs what the state writes posted to the main thread (see PlanViewModelTest). */
    @After
    fun runPostedWork() {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        activity.pause().stop().destroy()
    }

    private fun awaitState(viewModel: DataUsageViewModel, done: (UiState) -> Boolean): UiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel.menuState.value) && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.menuState.value
    }

    private fun at(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { set(year, month, day, 12, 0) }.timeInMillis

    @Test
    fun oneAppsDetailsAndItsUseInThePeriodAndNetworksPicked() {
        installApp(context, "com.example.maps", 10001, "Maps")
        Shadows.shadowOf(context.packageManager).getInternalMutablePackageInfo("com.example.maps").apply {
            versionName = "3.2"
            firstInstallTime = at(2024, Calendar.MARCH, 15)
            lastUpdateTime = at(2025, Calendar.JANUARY, 2)
        }
        serveStatsRows(
            context, listOf(
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 2_048, 1_024),
                StatsRow(NetworkTemplate.MATCH_WIFI, 10001, false, 4_096, 1_024),
                StatsRow(NetworkTemplate.MATCH_WIFI, 10002, false, 9_000, 0),
            )
        )
        // The app-usage route: the today tab, every network but Wi-Fi on, uid 10001 standing alone.
        val viewModel = AppInfoViewModelFactory(
            context, "0", "0", "false", "true", "false", "true", "Today", "2025-0-3", "com.example.maps", 10001, false
        ).create(DataUsageViewModel::class.java)
        viewModel.checkPermissions(context)
        var state = awaitState(viewModel) { viewModel.checkPermissionsFlag.value && !it.isUsageLoading }

        val details = state.detailsInfo
        assertEquals("Maps", details.appDetails.appName)
        assertEquals("3.2", details.appDetails.appVersion)
        assertNotNull(details.appDetails.appIcon)
        assertEquals("15 March 2024", details.installDate)
        assertEquals("02 January 2025", details.updateDate)
        // The route's custom date, as the usage list writes it: year-month-day.
        assertEquals(CustomDate(3, 0, 2025), state.networkSelection.customDate)
        // Only this app's bytes, and Wi-Fi left out.
        assertEquals(listOf("3.0 KB", "3.0 KB", "0 B"), listOf(state.summary!!.totalData, state.summary!!.mobileData, state.summary!!.wifiData))

        // The period tabs: 7 days.
        ValueChangeLambda(viewModel, 0).invoke(1)
        state = awaitState(viewModel) { it.netType == 1 && !it.isLoading && !it.isUsageLoading }
        assertEquals(14, state.chartData!!.data.mobile.size)
        assertEquals("3.0 KB", state.summary!!.totalData)

        // The filter sheet, open: picking Wi-Fi alone for today hides it, then reloads with that choice.
        val sheet = p0.p4_2(ModalBottomSheetValue.Expanded, Density(1f), { true }, tween(), false)
        lateinit var sheetScope: CoroutineScope
        activity.setup().get().setContent {
            sheetScope = rememberCoroutineScope()
            ModalBottomSheetLayout(sheetContent = { Text("Filter") }, sheetState = sheet) {}
        }
        compose.waitForIdle()
        val wifiOnly = listOf(DataToggle(R.string.mobile_data, 0, false), DataToggle(R.string.roaming_data, 1, false), DataToggle(R.string.wifi, 2, true))
        sheetScope.launch(block = ExecuteActionSuspend(sheet, NetworkSelection(wifiOnly, 0), "Today", viewModel))
        compose.waitForIdle()
        assertFalse(sheet.isVisible)
        state = awaitState(viewModel) { it.netType == 3 && !it.isLoading && !it.isUsageLoading }
        assertEquals("Today", state.selectionLabel)
        assertEquals(listOf("5.0 KB", "0 B", "5.0 KB"), listOf(state.summary!!.totalData, state.summary!!.mobileData, state.summary!!.wifiData))
    }
}
