package floatingwindow

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.feature.menu.floatingwindow.FloatingWindowService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import testing.runMainUntil

/** The floating window's settings: picked colours are kept, and the overlay starts with them once it may draw. */
@RunWith(RobolectricTestRunner::class)
class FloatingWindowSettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /** A view-model as the screen's first effect leaves it: saved colours loaded (on IO) and its preferences set. */
    private fun loadedViewModel(background: String, text: String): FloatingWindowViewModel {
        val viewModel = FloatingWindowViewModel()
        runBlocking { LaunchEffectInit(viewModel, context).run() }
        runMainUntil {
            runCatching { viewModel.sharedPrefUtil }.isSuccess &&
                viewModel.pickerState.value.backgroundColorHexCode == background && viewModel.pickerState.value.textColorHexCode == text
        }
        return viewModel
    }

    private fun nextStartedService(): Intent? = shadowOf(context).nextStartedService

    @Test
    fun pickedColoursAreKeptAndTheOverlayStartsWithThemOnceItMayDraw() {
        val first = loadedViewModel("#FF000000", "#FFFFFFFF")

        BackClickCallback(first, 0).invoke()
        assertTrue(first.pickerState.value.isPickerOpen)
        assertEquals(PickerType.BACKGROUND_COLOR, first.pickerState.value.pickerType)
        ColorPickedCallback(first, first.pickerState.value, context, 0).invoke("#FF336699")
        BackClickCallback(first, 1).invoke()
        assertEquals(PickerType.TEXT_COLOR, first.pickerState.value.pickerType)
        ColorPickedCallback(first, first.pickerState.value, context, 1).invoke("#FFFFCC00")
        assertFalse(first.pickerState.value.isPickerOpen)
        // the service is not running, so the colours only go to the state and the preferences
        assertNull(nextStartedService())

        // a new screen reads the picked colours back
        val second = loadedViewModel("#FF336699", "#FFFFCC00")
        val resumed = mutableStateOf(Lifecycle.State.RESUMED)

        // without the overlay permission the service does not start, and the request is spent
        second.overlayPermission.value = true
        runBlocking { PermissionCheckEffect(second, context, second.pickerState.value, resumed).run() }
        assertFalse(second.pickerState.value.isServiceRunning)
        assertFalse(second.overlayPermission.value)
        assertNull(nextStartedService())

        // granted, the overlay service starts with the picked colours
        ShadowSettings.setCanDrawOverlays(true)
        second.overlayPermission.value = true
        runBlocking { PermissionCheckEffect(second, context, second.pickerState.value, resumed).run() }
        assertTrue(second.pickerState.value.isServiceRunning)
        val start = nextStartedService()!!
        assertEquals(FloatingWindowService::class.java.name, start.component!!.className)
        assertEquals("#FF336699", start.getStringExtra("WINDOW_BACKGROUND_COLOR"))
        assertEquals("#FFFFCC00", start.getStringExtra("WINDOW_TEXT_COLOR"))

        // while it runs, a newly picked colour goes to the service at once
        ColorPickedCallback(second, second.pickerState.value, context, 0).invoke("#FF00FF00")
        val update = nextStartedService()!!
        assertEquals("#FF00FF00", update.getStringExtra("WINDOW_BACKGROUND_COLOR"))
        assertNull(update.getStringExtra("WINDOW_TEXT_COLOR"))
    }
}
