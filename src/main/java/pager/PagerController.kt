@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

/**
 * Foundation's PagerState as lowered code casts it: [clampPage] is its private coerceInPageRange and
 * [currentPage] its (private) programmatic scroll target page. The build marks the real PagerState as
 * implementing this interface (build/ComposeBridges.java), so the cast holds.
 */
interface PagerController {
    fun clampPage(page: Int): Int = with(this as PagerState) { page.coerceInPageRange() }

    val currentPage: MutableIntState get() = TargetPage(this as PagerState)

    /** The pager's programmatic scroll target page, read and written through its private property. */
    private class TargetPage(private val pager: PagerState) : MutableIntState {
        override var intValue: Int
            get() = pager.programmaticScrollTargetPage
            set(value) {
                pager.programmaticScrollTargetPage = value
            }

        override fun component1(): Int = intValue

        override fun component2(): (Int) -> Unit = { intValue = it }
    }
}
