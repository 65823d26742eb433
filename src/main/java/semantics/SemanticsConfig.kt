package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Compose UI's SemanticsPropertyReceiver, as a node's semantics are written to it. */
class SemanticsConfig(val receiver: SemanticsPropertyReceiver)
