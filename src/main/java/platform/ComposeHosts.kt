package platform

/** Compose UI's AbstractComposeView. */
typealias AbstractComposeHost = androidx.compose.ui.platform.AbstractComposeView

/** Compose UI's AndroidComposeView (internal there), the owner of a composition's layout nodes. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
typealias AndroidComposeHost = androidx.compose.ui.platform.AndroidComposeView
