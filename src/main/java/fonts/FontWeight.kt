package fonts

/** Compose text's FontWeight. */
typealias FontWeight = androidx.compose.ui.text.font.FontWeight
