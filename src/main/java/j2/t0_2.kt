@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package j2

/** R8's name for Compose UI's AndroidComposeViewAccessibilityDelegateCompat (internal there). */
typealias t0_2 = androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
