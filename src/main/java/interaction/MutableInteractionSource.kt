package interaction

/** Compose foundation's MutableInteractionSource. */
typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
