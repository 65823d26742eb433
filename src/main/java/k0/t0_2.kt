@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package k0

/** R8's name for Compose foundation's Handle (internal there), a selection handle. */
typealias t0_2 = androidx.compose.foundation.text.Handle
