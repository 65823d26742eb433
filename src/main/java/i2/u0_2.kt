@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i2

/** R8's name for Compose UI's LookaheadDelegate (internal there). */
typealias u0_2 = androidx.compose.ui.node.LookaheadDelegate
