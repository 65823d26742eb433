/*
 * Drags the overlay window. On touch down it records the window's position and the raw finger
 * position. On each move it sets the window to that start position plus the finger's offset, then
 * pushes the new params to the service's window manager.
 */
package floatingwindow

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import oh.mypackage.hasnoname.feature.menu.floatingwindow.FloatingWindowService

class WindowDragListener(
    val layoutParams: WindowManager.LayoutParams,
    private val service: FloatingWindowService
): View.OnTouchListener {
    private var initialX = 0
    private var initialY = 0
    private var touchX = 0f
    private var touchY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        with(event) {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = layoutParams.x
                    initialY = layoutParams.y
                    touchX = this.rawX
                    touchY = this.rawY
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Example: window at x=100 and finger down at rawX=50, then moved to rawX=80,
                    // gives x=130.
                    layoutParams.x = initialX + (rawX - touchX).toInt()
                    layoutParams.y = initialY + (rawY - touchY).toInt()
                    service.windowManager?.updateViewLayout(
                        service.floatingView, layoutParams
                    )
                    return true
                }
            }
        }
        return false
    }
}
