package oh.mypackage.hasnoname.feature.menu.floatingwindow

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import oh.mypackage.hasnoname.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import prefs.AppPreferences
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FloatingWindowServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun resetNetwork() {
        AppPreferences.networkType = -1
    }

    @Test
    fun overlayTakesItsColoursShowsSampledSpeedsMovesWhenDraggedAndClosesOnStop() {
        ShadowSettings.setCanDrawOverlays(true)
        AppPreferences.networkType = 2
        ShadowTrafficStats.setTotalRxBytes(50_000)
        ShadowTrafficStats.setTotalTxBytes(20_000)
        val intent = Intent(context, FloatingWindowService::class.java)
            .putExtra("WINDOW_BACKGROUND_COLOR", "#FF112233")
            .putExtra("WINDOW_TEXT_COLOR", "#FF00FF00")

        val controller = Robolectric.buildService(FloatingWindowService::class.java, intent).create().startCommand(0, 1)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(Context.WINDOW_SERVICE))
        val window = windows.views.single()
        val params = window.layoutParams as WindowManager.LayoutParams
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        val download = window.findViewById<TextView>(R.id.tv_download_speed_value)!!
        val upload = window.findViewById<TextView>(R.id.tv_upload_speed_value)!!
        assertEquals(Color.parseColor("#FF00FF00"), download.currentTextColor)
        assertEquals(Color.parseColor("#FF00FF00"), upload.currentTextColor)
        val tint = ReflectionHelpers.getField<ColorStateList>(window.background.constantState, "mTint")
        assertEquals(Color.parseColor("#FF112233"), tint.defaultColor)

        // The monitor has taken its first reading; 2 KB come in and 512 bytes go out in its second.
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        ShadowTrafficStats.setTotalRxBytes(52_048)
        ShadowTrafficStats.setTotalTxBytes(20_512)
        main.idleFor(Duration.ofMillis(1000))
        assertEquals("2.0 KB/s", download.text.toString())
        assertEquals("512 B/s", upload.text.toString())

        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 60f, 90f, 0))
        assertEquals(50, params.x)
        assertEquals(80, params.y)
        assertEquals(80, (windows.views.single().layoutParams as WindowManager.LayoutParams).y)

        controller.destroy()
        assertTrue(windows.views.isEmpty())
        assertFalse(FloatingWindowService.running)
    }

    @Test
    fun losingTheOverlayPermissionHidesTheWindowAndStopsTheService() {
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(FloatingWindowService::class.java).create().startCommand(0, 1).get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(Context.WINDOW_SERVICE))
        assertEquals(1, windows.views.size)

        ShadowSettings.setCanDrawOverlays(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(windows.views.isEmpty())
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(FloatingWindowService.running)
    }
}
