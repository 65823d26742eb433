@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.scroll

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.magnifier
import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpSize
import runtime.runComposable

/**
 * R8's bucket of small lambdas; [kind] selects the body. Kind 1 is a context menu's column content:
 * the remembered menu scope is cleared, filled by the builder [first] and shown in the colours
 * [second] (a y.b_2). Kind 3 is a text field magnifier's modifier factory: the selection
 * magnifier that follows the centre [first], sized through [second] (its onSizeChanged).
 */
class j1_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? {
        if (kind == 3) {
            return (p1 as Modifier).animatedSelectionMagnifier(first as () -> Offset) { center ->
                Modifier.magnifier(sourceCenter = { center() }, onSizeChanged = second as (DpSize) -> Unit, useTextDefault = true)
            }
        }
        runComposable(composer as Composer, changed as Int) {
            val scope = remember { ContextMenuScope() }
            scope.clear()
            (first as (ContextMenuScope) -> Unit).invoke(scope)
            scope.Content((second as y.b_2).a)
        }
        return Unit
    }
}
