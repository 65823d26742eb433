@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.Modifier

/** R8's name for Compose foundation's LazyLayoutPrefetchStateKt; only the members the code calls. */
object c_2 {
    /** traversablePrefetchState(state) */
    @JvmStatic
    fun a(modifier: Modifier, state: LazyLayoutPrefetchState?): Modifier = modifier.traversablePrefetchState(state)
}
