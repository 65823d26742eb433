package lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Foundation's LazyListScope, where a lazy list's items are declared, under the name lowered code casts it to:
 * the build marks foundation's LazyListIntervalContent, the scope a lazy list hands its content, with this
 * interface (build/ComposeBridges.java), so the cast holds.
 */
interface ListScope : LazyListScope {
    companion object {
        /** LazyListScope.item(content), with no key or content type; content is the item's lowered composable. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun item(scope: LazyListScope, content: Any) =
            scope.item(null, null, content as @androidx.compose.runtime.Composable LazyItemScope.() -> Unit)
    }
}
