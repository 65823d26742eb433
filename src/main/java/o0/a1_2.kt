package o0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

/**
 * R8's bucket of small selection lambdas; kind 1 (the one built here) is a text field magnifier's
 * onSizeChanged: the magnifier's size in pixels of [density] goes into the state [second].
 */
class a1_2(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: Any?): Any? {
        val density = first as Density
        val dpSize = size as DpSize
        (second as MutableState<IntSize>).value =
            with(density) { IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx()) }
        return Unit
    }
}
