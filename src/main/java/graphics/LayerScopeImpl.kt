@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package graphics

import androidx.compose.ui.graphics.ReusableGraphicsLayerScope

/** Compose UI's ReusableGraphicsLayerScope (internal there), the layer scope a node's layer block runs on. */
typealias LayerScopeImpl = ReusableGraphicsLayerScope

/** Sets the layer's clip. */
fun LayerScopeImpl.applyClip(clip: Boolean) {
    this.clip = clip
}
