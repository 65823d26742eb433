@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i2

/** R8's name for Compose UI's MeasurePassDelegate (internal there). */
typealias n0_2 = androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate
