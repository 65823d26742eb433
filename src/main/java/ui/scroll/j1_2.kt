@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.scroll

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import runtime.runComposable

/**
 * R8's bucket of small lambdas; [kind] selects the body. Kind 1 (the one built here) is a context
 * menu's column content: the remembered menu scope is cleared, filled by the builder [first] and
 * shown in the colours [second] (a y.b_2).
 */
class j1_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer, changed as Int) {
            val scope = remember { ContextMenuScope() }
            scope.clear()
            (first as (ContextMenuScope) -> Unit).invoke(scope)
            scope.Content((second as y.b_2).a)
        }
        return Unit
    }
}
