package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

/** foundation's MutableInteractionSource (where a component emits its press and hover interactions), as the code passes it. */
class InteractionSource(val source: MutableInteractionSource)
