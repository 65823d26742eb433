package o2

/** R8's name for Compose UI's SemanticsConfiguration. */
typealias j_2 = androidx.compose.ui.semantics.SemanticsConfiguration
