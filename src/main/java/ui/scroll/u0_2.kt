@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package ui.scroll

/** R8's name for Compose foundation's FocusablePinnableContainerNode (private to its file: the build opens it). */
typealias u0_2 = androidx.compose.foundation.FocusablePinnableContainerNode
