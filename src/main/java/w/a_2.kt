@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package w

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.SubcomposeLayoutState

/**
 * R8's bucket of small DisposableEffect blocks; kind 2 (the one built here) is a lazy layout's prefetch effect: the
 * prefetch state [first] prefetches through the item factory [second], the subcompose state [third] and the
 * scheduler [fourth] while the layout is in the composition.
 */
class a_2(
    private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = with(scope as DisposableEffectScope) {
        val state = first as LazyLayoutPrefetchState
        state.prefetchHandleProvider = PrefetchHandleProvider(
            second as LazyLayoutItemContentFactory, third as SubcomposeLayoutState, fourth as PrefetchScheduler,
        )
        onDispose { state.prefetchHandleProvider = null }
    } as DisposableEffectResult
}
