@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package h0

import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * R8's name for Compose foundation's BringIntoViewResponderNode: lowered code casts the node to this type (the build
 * marks the real node with it, build/ComposeBridges.java) and reads its responder as [p]; [O0] is the node's private
 * rect of a child it is asked to bring into view.
 */
interface j_2 {
    val p: BringIntoViewResponder get() = (this as Any as BringIntoViewResponderNode).responder

    companion object {
        /** The node's local rect of [coordinates]' child from [boundsProvider] (its private bringChildIntoView$localRect). */
        @JvmStatic
        fun O0(node: j_2, coordinates: LayoutCoordinates, boundsProvider: () -> Any?): Rect? {
            val method = BringIntoViewResponderNode::class.java.declaredMethods.first { it.name == "bringChildIntoView\$localRect" }
            method.isAccessible = true
            return method.invoke(null, node, coordinates, boundsProvider) as Rect?
        }
    }
}
