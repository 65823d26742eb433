package x

import androidx.compose.foundation.interaction.MutableInteractionSource

/** The combined-clickable node (Compose foundation's CombinedClickableNode) under R8's name. */
open class i0_2(interactionSource: MutableInteractionSource?, enabled: Boolean) : j_2(interactionSource, enabled)
