package interaction

/** foundation's MutableInteractionSource (where a component emits its press and hover interactions), under the name the code uses. */
typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
