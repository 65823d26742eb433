package x2

/** R8's name for Compose UI's TextFieldValue. */
typealias d0_2 = androidx.compose.ui.text.input.TextFieldValue
