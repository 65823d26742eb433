package modifiers

/** Compose UI's Modifier: a chain of modifier elements. */
typealias ModifierChain = androidx.compose.ui.Modifier
