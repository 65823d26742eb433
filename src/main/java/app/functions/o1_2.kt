package app.functions

/** R8's name for Compose UI's UriHandler. */
typealias o1_2 = androidx.compose.ui.platform.UriHandler
