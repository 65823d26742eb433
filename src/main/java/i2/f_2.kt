@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package i2

import androidx.compose.ui.node.AlignmentLinesOwner

/**
 * R8's holder of a lookahead layout pass's steps over each child's alignment lines: [g] marks them unused during the
 * parent's layout, [h] keeps that mark as the previous one.
 */
object f_2 {
    @JvmField
    val g: (AlignmentLinesOwner) -> Unit = { it.alignmentLines.usedDuringParentLayout = false }

    @JvmField
    val h: (AlignmentLinesOwner) -> Unit = {
        it.alignmentLines.previousUsedDuringParentLayout = it.alignmentLines.usedDuringParentLayout
    }
}
