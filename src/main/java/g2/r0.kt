package g2

/** R8's name for Compose UI's MeasureScope. */
typealias r0 = androidx.compose.ui.layout.MeasureScope
