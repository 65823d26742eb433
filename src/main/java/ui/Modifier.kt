package ui

/** Compose UI's Modifier, under the name the lowered code uses. */
typealias Modifier = androidx.compose.ui.Modifier
