package widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Calendar
import runtime.loweredAs
import runtime.runComposable

/** The date picker's building blocks, as its lowered code calls them. */
object WidgetKit {
    /** modifier.clickable(onClick). */
    @JvmStatic
    fun clickable(modifier: androidx.compose.ui.Modifier?, onClick: () -> Unit): Modifier = modifier!!.clickable(onClick = onClick)

    /** AnimatedVisibility(visible) with a fade in and out around content. */
    @JvmStatic
    fun fadeVisibility(visible: Boolean, content: Any, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(),
                exit = fadeOut(),
                content = loweredAs<@Composable AnimatedVisibilityScope.() -> Unit>(content)
            )
        }
    }

    /** Whether both calendars fall on the same day. */
    @JvmStatic
    fun sameDay(first: Calendar, second: Calendar): Boolean =
        first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)

    /**
     * A picker column: a list of rows in state, height dp high, with overlay drawn over it. The list holds
     * visibleItemCount / 2 empty rows before and after the values, so the value at the first visible index
     * sits in the middle row. When the user's scroll ends (not one the picker runs itself, scrolling), the
     * list settles on the nearest row and its value is reported to onSelectedChange.
     * Bit 0x20 of defaults leaves reverseLayout false.
     */
    @JvmStatic
    fun pickerList(
        modifier: Modifier?,
        selectedIndex: Int,
        onSelectedChange: (Int) -> Unit,
        height: Float,
        scrolling: Boolean,
        reverseLayout: Boolean,
        visibleItemCount: Int,
        state: LazyListState,
        overlay: Any,
        content: Function1<*, Unit>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        runComposable(composer, changed) {
            val scrollInProgress = state.isScrollInProgress
            LaunchedEffect(scrollInProgress) {
                if (!scrollInProgress && !scrolling) {
                    val rowHeight = state.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
                    var index = state.firstVisibleItemIndex
                    if (rowHeight > 0 && state.firstVisibleItemScrollOffset * 2 > rowHeight) index++
                    // only a list left between rows is moved: a move is a scroll, which starts this effect again
                    if (index != state.firstVisibleItemIndex || state.firstVisibleItemScrollOffset != 0) {
                        state.animateScrollToItem(index)
                    }
                    if (index != selectedIndex) onSelectedChange(index)
                }
            }
            Box(modifier!!.height(height.dp)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    reverseLayout = if ((defaults and 0x20) != 0) false else reverseLayout,
                    content = loweredAs<LazyListScope.() -> Unit>(content)
                )
                loweredAs<@Composable () -> Unit>(overlay)()
            }
        }
    }
}
