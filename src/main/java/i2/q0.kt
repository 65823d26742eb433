@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i2

/** R8's name for Compose UI's LayoutNodeLayoutDelegate (internal there), a layout node's measure and layout passes. */
typealias q0 = androidx.compose.ui.node.LayoutNodeLayoutDelegate
