package x2

/** R8's name for Compose UI's ImeOptions. */
typealias n_2 = androidx.compose.ui.text.input.ImeOptions
