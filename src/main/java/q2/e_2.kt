package q2

/** R8's name for Compose UI's AnnotatedString. */
typealias e_2 = androidx.compose.ui.text.AnnotatedString
