package q2

/** R8's name for Compose UI's LinkAnnotation.Url. */
typealias j_2 = androidx.compose.ui.text.LinkAnnotation.Url
