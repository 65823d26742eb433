@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package x

/** R8's name for Compose foundation's BackgroundNode (private to its file: the build opens it, build/ComposeBridges.java). */
typealias r_2 = androidx.compose.foundation.BackgroundNode
