package app.functions

/** R8's second name for Compose UI's UriHandler (also o1_2). */
typealias h3_2 = androidx.compose.ui.platform.UriHandler
