package app.swipe

import d0.h0_2
import eventloop.d0_2
import y0.n1_2

public class ToggleCoroutine(
    val onItemSelected: (Int) -> Unit,
    val index: Int,
    val listState: h0_2,
    val onScrollFinished: () -> Unit,
    val isScrolling: n1_2<Boolean>,
) : suspend (d0_2) -> Unit {

    override suspend fun invoke(scope: d0_2) {
        // Set before the selection callback, so observers already see scrolling in progress.
        isScrolling.value = true
        onItemSelected(index)
        // Suspends until the list has moved to the selected item.
        try {
            listState.f(index)
        } finally {
            // Cleared also when the scroll is cancelled, and before onScrollFinished, so the
            // callback sees scrolling as finished.
            isScrolling.value = false
        }
        onScrollFinished()
    }
}
