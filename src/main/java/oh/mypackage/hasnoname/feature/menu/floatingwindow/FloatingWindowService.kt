/*
 * Shows a small overlay window above other apps with download and upload speed text, plus a
 * coroutine that lives as long as the window. onCreate inflates and adds the view, makes it
 * draggable and starts ServiceMonitorCoroutine with this service. onStartCommand may then recolor
 * the view from intent extras. hideWindow, also reached from onDestroy, clears the running flag,
 * cancels the coroutine and removes the view.
 */
package oh.mypackage.hasnoname.feature.menu.floatingwindow

import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import drawables.CellSnapshot
import eventloop.CoroutineDispatchers
import eventloop.CoroutineJob
import floatingwindow.ServiceMonitorCoroutine
import floatingwindow.WindowDragListener
import launcher.CoroutineLauncher
import oh.mypackage.hasnoname.R
import scope.CdmaSignalChecks
import speed.NetworkSpeedData
import tint.DrawableTintUtil
import app.data.NetworkTrafficSampler

class FloatingWindowService : Service() {

    private val tag = "FloatingWindowService"

    val trafficSampler = NetworkTrafficSampler()
    var downloadSpeeds = NetworkSpeedData()
    var uploadSpeeds = NetworkSpeedData()

    var windowManager: WindowManager? = null
    var floatingView: View? = null
    var downloadSpeedView: TextView? = null
    var uploadSpeedView: TextView? = null
    private var job: CoroutineJob? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        Log.d(tag, "onCreate()")

        running = true

        // Inflated with no parent because the window manager, not a view group, hosts it; with no
        // parent, rootView below is this same view.
        val view = LayoutInflater.from(this).inflate(R.layout.floating_window_speed_layout, null)
        floatingView = view.rootView
        downloadSpeedView = view.findViewById(R.id.tv_download_speed_value)
        uploadSpeedView = view.findViewById(R.id.tv_upload_speed_value)

        // Wrap-content overlay window. TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps
        // permission, and addView throws without it. FLAG_NOT_FOCUSABLE leaves key input with the
        // app underneath.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        val paramsDot = WindowManager.LayoutParams(
            140, 140,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        paramsDot.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        paramsDot.y = 100

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager?.addView(floatingView, params)

        val configuration = resources.displayMetrics
        val screenHeight = configuration.heightPixels

        floatingView?.findViewById<View?>(R.id.floatingSpeedParent)?.setOnTouchListener(WindowDragListener(params, this))

        // The returned handle is kept so hideWindow can cancel the coroutine started here on the
        // main dispatcher.
        job = CoroutineLauncher.launch(
            CdmaSignalChecks.createScope(CoroutineDispatchers.Main),
            null,
            null,
            { ServiceMonitorCoroutine(this@FloatingWindowService).run() },
            3
        )
    }

    override fun onDestroy() {

        Log.i(tag, "onDestroy()")

        hideWindow()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Log.d(tag, "onStartCommand()")

        // Both extras are color strings for Color.parseColor, such as "#80000000"; a string it
        // cannot parse throws IllegalArgumentException.
        val backgroundColor = intent?.getStringExtra("WINDOW_BACKGROUND_COLOR")
        val textColor = intent?.getStringExtra("WINDOW_TEXT_COLOR")

        if (backgroundColor != null) {

            val drawable = CellSnapshot.getDrawable(
                resources,
                R.drawable.shape_rounded_corner1,
                null
            )!!

            DrawableTintUtil.setTint(
                drawable,
                Color.parseColor(backgroundColor)
            )

            floatingView?.background = drawable
        }

        if (textColor != null) {

            val color = Color.parseColor(textColor)
            downloadSpeedView?.setTextColor(color)
            uploadSpeedView?.setTextColor(color)
        }

        // Not sticky: if the system kills the process, the service is not recreated without a new
        // start request.
        return START_NOT_STICKY
    }

    /**
     * May run more than once: any exception from removeView is dropped, so a later call after
     * floatingView was cleared ends quietly. It does not stop the service.
     */
    fun hideWindow() {
        running = false
        job?.cancel(null)
        try {
            windowManager?.removeView(floatingView)
        } catch (ignore: Exception) {

        }
        floatingView = null
    }

    companion object {
        /**
         * True from onCreate until hideWindow; shared by every instance in the process.
         */
        var running = false
    }
}
