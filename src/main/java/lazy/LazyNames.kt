@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package lazy

import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey

/** Compose foundation's lazy layout IntervalList. */
typealias IntervalList = androidx.compose.foundation.lazy.layout.IntervalList<*>

/** Compose foundation's LazyLayoutIntervalContent.Interval: an interval's key and content-type lambdas. */
typealias LazyContent = androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent.Interval

/** The key of a lazy item with no key of its own (foundation's DefaultLazyKey, private there). */
fun DefaultLazyKey(index: Int): Any = getDefaultLazyLayoutKey(index)
