@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "OPT_IN_USAGE_ERROR")

package f0

/** R8's name for Compose foundation's AndroidPrefetchScheduler. */
typealias b_2 = androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler
