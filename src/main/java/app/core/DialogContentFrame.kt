/*
 * Shows content in a frame that gives the host activity the first chance at every key event. A
 * touch-down that lands outside the frame's bounds closes the host's panel 0.
 */
package app.core

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.widget.ContentFrameLayout
import app.theme.ThemedContext
import kotlin.jvm.internal.l_2

@SuppressLint("ViewConstructor")
class DialogContentFrame(host: HostActivity, themedContext: ThemedContext) : ContentFrameLayout(themedContext, null) {
    val host: HostActivity = host
    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        // The normal view dispatch runs only when handleKeyEvent returns false.
        return host.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_DOWN) {
            return super.onInterceptTouchEvent(event)
        }

        val x = event.x.toInt()
        val y = event.y.toInt()
        // A touch more than 5 pixels outside the view counts as outside
        val isOutsideY = y < -5 || y > (height + 5)
        val isOutsideX = x < -5 || x > (width + 5)
        if (isOutsideX || isOutsideY) {
            // For example, in a view 100 wide, a down event at x=106 closes the panel but x=105
            // does not. Returning true consumes the down event, so the children never get it.
            host.closePanel(host.getPanelState(0), true)

            return true
        }

        return super.onInterceptTouchEvent(event)
    }

    override fun setBackgroundResource(resId: Int) {
        setBackgroundDrawable(l_2.n(context, resId))
    }

}
