package f3

/** R8's name for Compose UI's LayoutDirection. */
typealias k_2 = androidx.compose.ui.unit.LayoutDirection
