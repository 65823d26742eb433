package j2

/** R8's name for Compose UI's AbstractComposeView. */
typealias a_2 = androidx.compose.ui.platform.AbstractComposeView
