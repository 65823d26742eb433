@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package q1

/** R8's name for Compose UI's FocusTargetNode. */
typealias t_2 = androidx.compose.ui.focus.FocusTargetNode
