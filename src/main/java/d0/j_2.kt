@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package d0

/** R8's name for Compose foundation's LazyListIntervalContent (internal there). */
typealias j_2 = androidx.compose.foundation.lazy.LazyListIntervalContent
