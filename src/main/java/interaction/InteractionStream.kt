package interaction

import androidx.compose.foundation.interaction.InteractionSource

/** foundation's InteractionSource as a node holds it: [source]'s interactions are collected from it. */
class InteractionStream(val source: InteractionSource)
