/*
 * Suspending action that reports a chosen index and then animates a lazy list to it, keeping
 * isScrolling true for the whole scroll.
 */
package app.calendar.picker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ToggleLoadingCoroutine(
    private val onIndexChange: (Int) -> Unit,
    private val index: Int,
    private val listState: LazyListState,
    private val isScrolling: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Flag stays set while the list scrolls to the chosen index
        isScrolling.value = true
        // The callback runs before the scroll starts, so the new index is reported even if the
        // animation is cancelled.
        onIndexChange(index)
        try {
            listState.animateScrollToItem(index)
        } finally {
            isScrolling.value = false
        }
    }
}
