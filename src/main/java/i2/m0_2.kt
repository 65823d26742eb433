@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i2

/** R8's name for Compose UI's LayoutNodeLayoutDelegate.LookaheadPassDelegate (internal there). */
typealias m0_2 = androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate
