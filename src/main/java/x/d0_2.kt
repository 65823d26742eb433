package x

import androidx.compose.foundation.interaction.MutableInteractionSource

/** The clickable node (Compose foundation's ClickableNode) under R8's name. */
open class d0_2(interactionSource: MutableInteractionSource?, enabled: Boolean) : j_2(interactionSource, enabled)
