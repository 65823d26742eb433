package painter

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import com.google.accompanist.drawablepainter.DrawablePainter

/**
 * accompanist's DrawablePainter as drawable.DrawableCallbacks names it: build/ComposeBridges.java
 * marks the painter with this interface. invalidateTick and drawSize are the painter's own states
 * (its private drawInvalidateTick and drawableIntrinsicSize), read from their fields.
 */
interface DrawableHost {
    val drawable: Drawable

    val invalidateTick: MutableState<Int>
        get() = state("drawInvalidateTick\$delegate")

    val drawSize: MutableState<Size>
        get() = state("drawableIntrinsicSize\$delegate")

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(field: String): MutableState<T> =
        DrawablePainter::class.java.getDeclaredField(field).apply { isAccessible = true }.get(this) as MutableState<T>
}
