package q2

/** R8's name for Compose UI's LinkAnnotation. */
typealias k_2 = androidx.compose.ui.text.LinkAnnotation
