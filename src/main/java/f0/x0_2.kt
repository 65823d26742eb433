@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package f0

/** R8's name for Compose foundation's NearestRangeKeyIndexMap. */
typealias x0_2 = androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
