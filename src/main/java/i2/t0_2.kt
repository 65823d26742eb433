@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i2

/** R8's name for Compose UI's LookaheadCapablePlaceable (internal there). */
typealias t0_2 = androidx.compose.ui.node.LookaheadCapablePlaceable
