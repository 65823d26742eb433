/*
 * One function object does two unrelated jobs, chosen by an integer mode fixed at construction.
 * Mode 0 rebuilds a rounded-rectangle bitmap for a new size; mode 1 adds an app info item to a
 * lazy list. The three untyped state slots are cast back to the types the matching public
 * constructor passed in. The argument given to invoke must therefore fit the mode.
 */
package app.brush

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.IntSize
import vm.AppInfoItem
import vm.AppInfoScreenState
import kotlin.jvm.internal.Ref
import m5.c0_2

class BitmapUpdateAction private constructor(
    private val mode: Int,
    private val radius: Float,
    private val stateA: Any,
    private val stateB: Any,
    private val stateC: Any
) : (Any?) -> Unit {
    /**
     * Mode 1: stateA holds the screen state, stateB the dialog visibility flag and stateC the
     * navigator.
     */
    constructor(
        radius: Float,
        appInfoScreenState: AppInfoScreenState,
        infoDialogVisible: MutableState<Boolean>,
        navigator: c0_2
    ) : this(1, radius, appInfoScreenState, infoDialogVisible, navigator)

    /**
     * Mode 0: stateA holds the bitmap, stateB the packed size and stateC the paint.
     */
    constructor(
        stateA: Ref.ObjectRef<ImageBitmap?>,
        stateB: Ref.LongRef,
        radius: Float,
        paint: Paint
    ) : this(0, radius, stateA, stateB, paint)

    override fun invoke(size: Any?) {
        when (mode) {
            0 -> {
                // In mode 0 the argument must be an IntSize, or the cast throws
                // ClassCastException. A size such as 300 by 0 is ignored.
                val safeSize = (size as IntSize).takeIf { it.width != 0 && it.height != 0 }
                if (safeSize != null) {
                    @Suppress("UNCHECKED_CAST")
                    val ref = stateA as Ref.ObjectRef<ImageBitmap?>
                    // The previous bitmap's native memory is released before the replacement is
                    // created.
                    ref.element?.asAndroidBitmap()?.recycle()
                    val w = safeSize.width; val h = safeSize.height
                    val bmp = ImageBitmap(w, h, ImageBitmapConfig.Argb8888)
                    val canvas = Canvas(bmp)
                    // Unlike BitmapRecycleAction, this mode draws no checkerboard underneath; the
                    // rounded rectangle alone fills the new bitmap.
                    canvas.drawRoundRect(0f, 0f, w.toFloat(), h.toFloat(), radius, radius, stateC as Paint)
                    ref.element = bmp
                    // Width in the high 32 bits, height in the low 32 bits.
                    (stateB as Ref.LongRef).element = (w.toLong() shl 32) or (h.toLong() and 0xFFFFFFFFL)
                }
            }
            else -> {
                // In mode 1 the argument must be a LazyListScope.
                val positioned = size as LazyListScope
                val info = stateA as AppInfoScreenState
                @Suppress("UNCHECKED_CAST")
                val state = stateB as MutableState<Boolean>
                val navigator = stateC as c0_2
                // This registers exactly one lazy item, whose content calls AppInfoItem with the
                // stored radius, screen state, flag and navigator.
                positioned.item { AppInfoItem(radius, info, state, navigator) }
            }
        }
    }
}
