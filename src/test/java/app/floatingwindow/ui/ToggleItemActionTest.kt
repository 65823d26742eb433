package app.floatingwindow.ui

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.data.AppUsageTracker
import app.home.DataUsageViewModel
import apps.AppsRepository
import model.DataToggle
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast
import testing.serveStatsRows

/** The network toggles' rule: at least one item stays on. */
@RunWith(RobolectricTestRunner::class)
class ToggleItemActionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun runPostedWork() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theLastItemOnStaysOnAndAnotherMayTurnOn() {
        serveStatsRows(context, emptyList())
        // The usage screen's toggles as its view-model builds them: mobile on, roaming and Wi-Fi off.
        val viewModel = DataUsageViewModel(
            AppUsageTracker(context, AppsRepository(MyDatabase.getInstance(context).appsDao())), "0", "0",
            enableMobile = "true", enableWifi = "false", enableRoaming = "false"
        )
        val items = viewModel.menuState.value.networkSelection.toggles
        var changed: List<DataToggle>? = null
        fun toggle(index: Int) = ToggleItemAction(
            index, context, mutableStateOf(false), mutableStateOf(items[index].isChecked), mutableStateOf(true), items
        ) { changed = it }

        toggle(0).invoke()
        assertTrue(items[0].isChecked)
        assertNull(changed)
        assertEquals(context.getString(oh.mypackage.hasnoname.R.string.atleast_one_item_needs), ShadowToast.getTextOfLatestToast())

        toggle(2).invoke()
        assertTrue(items[2].isChecked)
        assertEquals(items, changed)
        toggle(0).invoke()
        assertFalse(items[0].isChecked)
    }
}
