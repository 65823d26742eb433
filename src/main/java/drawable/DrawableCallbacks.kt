/*
 * Acts as a Drawable.Callback that routes invalidate, schedule and unschedule to one of three
 * receivers, chosen by kind. Kind 0 forwards scheduling to another callback that may be null, and
 * kind 1 hands each call to a WrapperDrawable's own self-methods. Any other kind updates a
 * DrawableHost's observable state and runs scheduled work on a shared main Handler.
 */
package drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import drawables.WrapperDrawable
import geometry.PackedSize
import painter.DrawableHost
import painter.DrawableHostSupport

class DrawableCallbacks(
    private val target: Any?,
    private val kind: Int,
) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        when (kind) {
            // Kind 0 drops invalidation but still forwards scheduling and unscheduling.
            0 -> Unit
            1 -> (target as WrapperDrawable).invalidateSelf()
            else -> {
                target as DrawableHost
                // Incrementing the tick gives it a new value on every invalidation, so a reader of
                // it sees a change even when nothing else about the drawable did.
                target.invalidateTick.value = target.invalidateTick.value + 1
                target as DrawableHost
                // The intrinsic size is read again on each invalidation and stored packed, so
                // drawSize follows size changes of the drawable.
                val size = DrawableHostSupport.intrinsicSize(target.drawable)
                target.drawSize.value = PackedSize(size)
            }
        }
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, time: Long) {
        when (kind) {
            0 -> (target as Drawable.Callback?)?.scheduleDrawable(drawable, runnable, time)
            1 -> (target as WrapperDrawable).scheduleSelf(runnable, time)
            else -> {
                val mainHandler = DrawableHostSupport.mainHandler
                val handler = mainHandler.value as Handler
                // Drawable schedule times are based on uptime millis, which is the clock
                // Handler.postAtTime expects, so the time is passed through unchanged.
                handler.postAtTime(runnable, time)
            }
        }
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        when (kind) {
            0 -> (target as Drawable.Callback?)?.unscheduleDrawable(drawable, runnable)
            1 -> (target as WrapperDrawable).unscheduleSelf(runnable)
            else -> {
                val mainHandler = DrawableHostSupport.mainHandler
                val handler = mainHandler.value as Handler
                // This removes every pending post of this runnable from the shared handler,
                // whichever drawable scheduled it.
                handler.removeCallbacks(runnable)
            }
        }
    }
}
