package f3

/** R8's name for Compose UI's Density. */
typealias b_2 = androidx.compose.ui.unit.Density
