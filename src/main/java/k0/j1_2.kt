@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package k0

/** R8's name for Compose foundation's LegacyTextFieldState (internal there), a text field's state. */
typealias j1_2 = androidx.compose.foundation.text.LegacyTextFieldState
