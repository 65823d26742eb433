package app.screens

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import floatingwindow.ColorPickedCallback
import floatingwindow.FloatingWindowViewModel
import floatingwindow.PickerType
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.feature.menu.floatingwindow.FloatingWindowService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import prefs.SharedPrefUtil

/**
 * On the floating-window screen a colour row opens the colour picker for its colour; starting the
 * window starts FloatingWindowService with the picked colours, and without the overlay permission the sheet asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class FloatingWindowScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aColourRowOpensThePickerAndStartRunsTheServiceWithThePickedColours() {
        SharedPrefUtil(context).setStringPref("SAVED_WINDOW_BACKGROUND1", "#FF336699")
        SharedPrefUtil(context).setStringPref("SAVED_TEXT_COLOR1", "#FFFFCC00")
        lateinit var nav: NavHostController
        activity.setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, "floating") {
                composable("floating") { ComposeScreens.FloatingWindowScreen(0, 2, null, currentComposer, nav) }
            }
        }
        // the saved colours are loaded on IO
        compose.waitForIdle()
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[FloatingWindowViewModel::class.java]
        compose.waitUntil(10_000) { viewModel.pickerState.value.backgroundColorHexCode == "#FF336699" }
        // The background row opens the picker for the background. (The picker's wheel and sliders draw into
        // bitmaps, which only Robolectric's native graphics make, so its Cancel is given before the screen draws it.)
        compose.onNodeWithText(context.getString(R.string.window_background_color)).performClick()
        assertTrue(viewModel.pickerState.value.isPickerOpen)
        assertEquals(PickerType.BACKGROUND_COLOR, viewModel.pickerState.value.pickerType)
        ColorPickedCallback(viewModel, viewModel.pickerState.value, context, 0).invoke(null)
        compose.waitForIdle()
        assertFalse(viewModel.pickerState.value.isPickerOpen)
        assertEquals("#FF336699", viewModel.pickerState.value.backgroundColorHexCode)

        // without the overlay permission, start asks for it in the sheet; the service does not start
        val start = context.getString(R.string.start_floating_window)
        compose.onNodeWithText(start).performClick()
        compose.onNodeWithText(context.getString(R.string.display_over_other_apps)).assertIsDisplayed()
        assertNull(shadowOf(context).nextStartedService)
        // grant closes the sheet and opens the system's overlay setting for the app
        compose.onNodeWithText(context.getString(R.string.grant_permission)).performClick()
        compose.waitForIdle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(context).nextStartedActivity.action)

        // with it, the service starts with the picked colours
        ShadowSettings.setCanDrawOverlays(true)
        compose.onNodeWithText(start).performClick()
        val service = shadowOf(context).nextStartedService
        assertEquals(FloatingWindowService::class.java.name, service.component!!.className)
        assertEquals("#FF336699", service.getStringExtra("WINDOW_BACKGROUND_COLOR"))
        assertEquals("#FFFFCC00", service.getStringExtra("WINDOW_TEXT_COLOR"))
        compose.waitUntil(5_000) { shown(context.getString(R.string.stop_floating_window)) }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}
