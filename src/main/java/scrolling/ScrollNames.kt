@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

package scrolling

import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/** Foundation's ScrollScope. */
typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope

/** Foundation's ScrollableNode (internal there): the node of a scrollable modifier. */
typealias ScrollingState = ScrollableNode

/** A scrollable node's semantics scroll by (x, y), launched by its scrollBy action. */
class ScrollByBlock(private val node: ScrollingState, private val x: Float, private val y: Float, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.scrollingLogic.semanticsScrollBy(Offset(x, y))
    }
}
