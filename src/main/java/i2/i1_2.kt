@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i2

/** R8's name for Compose UI's NodeCoordinator (internal there). */
typealias i1_2 = androidx.compose.ui.node.NodeCoordinator
