package g2

/** R8's name for Compose UI's Measurable. */
typealias o0_2 = androidx.compose.ui.layout.Measurable
