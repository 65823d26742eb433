package z

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.ui.geometry.Rect

/**
 * R8's name for Compose foundation's ContentInViewNode, a scrollable's bring-into-view responder: lowered code casts
 * the responder to this type (the build marks the real node with it, build/ComposeBridges.java) and reads its private
 * viewport size ([x], packed) and relocation offset ([S0]).
 */
interface n_2 {
    val x: Long
        get() = ContentInViewNode::class.java.getDeclaredField("viewportSize").let {
            it.isAccessible = true
            it.getLong(this)
        }

    /** The offset that brings [rect] into a viewport of the packed [size] (its private relocationOffset), packed. */
    fun S0(size: Long, rect: Rect): Long {
        val method = ContentInViewNode::class.java.declaredMethods.first { it.name.startsWith("relocationOffset") }
        method.isAccessible = true
        return method.invoke(this, rect, size) as Long
    }
}
