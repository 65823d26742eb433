package platform

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import style.PickerStyle

/**
 * A lambda of one value; kind 15 sets the date picker's content height from the laid-out picker: its height in
 * pixels at the system display density, less the header. A picker not laid out yet (height 0) sets nothing.
 */
class IndexedLambda(private val kind: Int, private val target: Any?, private val argument: Any?) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            15 -> {
                val height = (param as LayoutCoordinates).size.height
                if (height != 0) {
                    @Suppress("UNCHECKED_CAST")
                    val heightState = argument as MutableState<Dp>
                    heightState.value = Dp(height / Resources.getSystem().displayMetrics.density - (target as PickerStyle).headerHeight)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
