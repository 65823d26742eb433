package f3

/** R8's name for Compose UI's IntSize (built from its packed value). */
typealias j_2 = androidx.compose.ui.unit.IntSize
