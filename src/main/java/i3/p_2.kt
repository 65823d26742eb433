package i3

/** R8's name for Compose UI's DialogProperties. */
typealias p_2 = androidx.compose.ui.window.DialogProperties
