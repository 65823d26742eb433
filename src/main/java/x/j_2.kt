package x

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier

/**
 * The clickable nodes' common part (Compose foundation's AbstractClickableNode, whose constructor
 * and fields are closed there) under R8's name: [v] tells whether the node is enabled, [r] is the
 * interaction source its presses are reported to, and the press in progress is kept while it lasts.
 */
abstract class j_2(@JvmField var r: MutableInteractionSource?, @JvmField var v: Boolean) : Modifier.Node() {
    @JvmField
    var pressInteraction: PressInteraction.Press? = null
}
