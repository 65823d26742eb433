package s1

/** R8's name for Compose UI's SolidColor. */
typealias a1_2 = androidx.compose.ui.graphics.SolidColor
