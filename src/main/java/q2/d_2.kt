package q2

/** R8's name for Compose UI's AnnotatedString.Range. */
typealias d_2 = androidx.compose.ui.text.AnnotatedString.Range<*>
