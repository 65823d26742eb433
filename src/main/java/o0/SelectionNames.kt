@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package o0

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

/** R8's name for foundation's Selection.AnchorInfo: [c] is the selectable's id. */
class o_2(@JvmField val info: Selection.AnchorInfo) {
    constructor(direction: ResolvedTextDirection, offset: Int, selectableId: Long) :
        this(Selection.AnchorInfo(direction, offset, selectableId))

    val c: Long get() = info.selectableId
}

/** R8's name for foundation's SelectableInfo (internal there): [d] is its text layout. */
class n_2(@JvmField val info: SelectableInfo) {
    val d: Layout get() = Layout(info.textLayoutResult)

    /** The text layout under R8's member name: [a] is its bidi run direction at an offset. */
    class Layout(private val result: TextLayoutResult) {
        fun a(offset: Int): ResolvedTextDirection = result.getBidiRunDirection(offset)
    }
}
