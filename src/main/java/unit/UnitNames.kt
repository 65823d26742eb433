package unit

/** Compose's Dp. */
typealias DpValue = androidx.compose.ui.unit.Dp

/** Compose's Density. */
typealias ScreenDensity = androidx.compose.ui.unit.Density
