@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i2

/** R8's name for Compose UI's PlaceableResult (private to its file: the build opens it). */
typealias w1_2 = androidx.compose.ui.node.PlaceableResult
