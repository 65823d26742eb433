@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package nodes

/** Compose UI's LayoutNode (internal there): a node of the layout tree. */
typealias LayoutElement = androidx.compose.ui.node.LayoutNode
