package d0

import androidx.compose.foundation.lazy.LazyListState

/**
 * R8's name for Compose foundation's LazyListState, which the wheel pickers' lowered code holds under
 * this name: [f] moves the list to an item (animateScrollToItem). The build marks the real
 * LazyListState as implementing this interface (build/ComposeBridges.java), so a list's state casts to it.
 */
interface h0_2 {
    suspend fun f(index: Int) = (this as LazyListState).animateScrollToItem(index)
}
