package floatingwindow

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.compose.internal.SpeedTestLambda
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.rememberColorPickerController
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.runMainUntil

/** The floating window's colour picker dialog (SpeedTestLambda's picker kind): a colour picked there is kept by the view-model. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorPickerDialogTest {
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
    fun aColourPickedOnTheWheelAndAlphaSliderIsKeptAsTheBackground() {
        val viewModel = FloatingWindowViewModel()
        runBlocking { LaunchEffectInit(viewModel, context).run() }
        runMainUntil { runCatching { viewModel.sharedPrefUtil }.isSuccess }
        // the background's colour button opens the picker
        BackClickCallback(viewModel, 0).invoke()
        val state = viewModel.pickerState.value
        lateinit var controller: ColorPickerController
        val pending = mutableStateOf<Any?>(state.backgroundColorHexCode)
        val selected = mutableStateOf<Any?>(Color.Black)
        @Suppress("UNCHECKED_CAST")
        val onColorSelected = ColorPickedCallback(viewModel, state, context, 0) as (Any?) -> Any?
        activity.setup().get().setContent {
            controller = rememberColorPickerController()
            remember { SpeedTestLambda(state.backgroundColorHexCode!!, controller, selected, pending, onColorSelected) }
                .invoke(currentComposer, 0)
        }
        compose.onNodeWithText(context.getString(R.string.select_background_color)).assertExists()

        // a pick on the wheel, then half alpha on the alpha slider (the calls their touches make on the shared controller)
        compose.runOnIdle {
            controller.selectByColor(Color(0xFF336699), true)
            controller.setAlpha(0.5f, true)
        }
        compose.waitForIdle()
        val picked = pending.value as String
        assertEquals("80336699", picked)
        assertEquals(controller.selectedColor.value, selected.value)

        compose.onNodeWithText(context.getString(R.string.ok)).performClick()
        compose.waitForIdle()
        assertEquals("#$picked", viewModel.pickerState.value.backgroundColorHexCode)
        assertFalse(viewModel.pickerState.value.isPickerOpen)
        assertEquals("#$picked", viewModel.sharedPrefUtil.getStringPref("SAVED_WINDOW_BACKGROUND1", ""))
    }
}
