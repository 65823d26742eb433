package q2

/** R8's name for Compose UI's AnnotatedString.Builder. */
typealias c_2 = androidx.compose.ui.text.AnnotatedString.Builder
