package pager

/** Compose foundation's PagerState. */
typealias PagerState = androidx.compose.foundation.pager.PagerState

/** Compose foundation's PagerLayoutInfo. */
typealias PagerLayoutInfo = androidx.compose.foundation.pager.PagerLayoutInfo
