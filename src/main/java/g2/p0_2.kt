package g2

/** R8's name for Compose UI's MeasurePolicy. */
typealias p0_2 = androidx.compose.ui.layout.MeasurePolicy
