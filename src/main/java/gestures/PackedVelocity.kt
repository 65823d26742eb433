package gestures

/** Compose UI's Velocity, boxed. */
typealias PackedVelocity = androidx.compose.ui.unit.Velocity
