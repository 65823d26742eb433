package x2

/** R8's name for Compose UI's OffsetMapping. */
typealias w_2 = androidx.compose.ui.text.input.OffsetMapping
