package d0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import runtime.loweredAs

/**
 * R8's name for Compose foundation's LazyListScope, which lowered list content takes: the build marks
 * foundation's LazyListIntervalContent, the scope a lazy list hands its content, with this interface
 * (build/ComposeBridges.java), so the cast holds.
 */
interface y_2 : LazyListScope {
    companion object {
        /** items(count, itemContent) with the key and content type left to their defaults; content is a compiled item lambda. */
        @JvmStatic
        fun a(scope: y_2, count: Int, content: Any) =
            scope.items(count, itemContent = loweredAs<@Composable LazyItemScope.(Int) -> Unit>(content))

        /** item(content) with the key and content type left to their defaults; content is a compiled item lambda. */
        @JvmStatic
        fun e(scope: Any, content: Any) =
            (scope as LazyListScope).item(content = loweredAs<@Composable LazyItemScope.() -> Unit>(content))
    }
}
