package g2

/** R8's name for Compose UI's MeasureResult. */
typealias q0 = androidx.compose.ui.layout.MeasureResult
