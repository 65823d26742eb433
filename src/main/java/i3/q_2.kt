@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i3

/**
 * R8's name for Compose UI's DialogWrapper (private to its file: the build opens it, build/ComposeBridges.java), the
 * window of a Dialog.
 */
typealias q_2 = androidx.compose.ui.window.DialogWrapper
