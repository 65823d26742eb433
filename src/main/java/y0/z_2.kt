@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package y0

/** R8's name for the Compose runtime's CompositionImpl (internal there). */
typealias z_2 = androidx.compose.runtime.CompositionImpl
