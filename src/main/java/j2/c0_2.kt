@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package j2

/** R8's name for Compose UI's AndroidComposeView (internal there). */
typealias c0_2 = androidx.compose.ui.platform.AndroidComposeView
