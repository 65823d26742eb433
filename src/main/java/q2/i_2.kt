package q2

/** R8's name for Compose UI's LinkAnnotation.Clickable. */
typealias i_2 = androidx.compose.ui.text.LinkAnnotation.Clickable
