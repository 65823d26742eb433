package q1

/** R8's name for Compose UI's FocusRequester. */
typealias o_2 = androidx.compose.ui.focus.FocusRequester
