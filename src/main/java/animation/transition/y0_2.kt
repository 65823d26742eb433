package animation.transition

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * R8's bucket of small one-argument lambdas; [kind] selects the body. Kinds 19 and 20 (a text
 * field's value change, a picker's selection) hand the value on to the callback [first]. Kinds 2 and 3
 * are slideInVertically's and slideOutVertically's offset: a size to the offset (0, [first] of its height).
 */
class y0_2(private val kind: Int, private val first: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        if (kind == 2 || kind == 3) {
            return IntOffset(0, ((first as (Any?) -> Any?).invoke((value as IntSize).height) as Number).toInt())
        }
        (first as (Any?) -> Any?).invoke(value)
        return Unit
    }
}
