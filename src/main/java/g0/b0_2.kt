@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "OPT_IN_USAGE_ERROR")

package g0

/** R8's name for Compose foundation's PagerLazyLayoutItemProvider (internal there). */
typealias b0_2 = androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
