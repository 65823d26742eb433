package q1

/** R8's name for Compose UI's FocusManager. */
typealias h_2 = androidx.compose.ui.focus.FocusManager
