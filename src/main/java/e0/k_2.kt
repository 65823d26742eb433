@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "OPT_IN_USAGE_ERROR")

package e0

/** R8's name for Compose foundation's LazyGridIntervalContent (internal there). */
typealias k_2 = androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
