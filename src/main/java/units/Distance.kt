package units

/** Compose UI's Dp: a length in density-independent pixels. */
typealias Distance = androidx.compose.ui.unit.Dp
