package g0

/** R8's name for Compose foundation's PagerState. */
typealias n0_2 = androidx.compose.foundation.pager.PagerState
