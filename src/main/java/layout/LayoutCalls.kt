@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Arrangement's constants. */
object Arrangements {
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val spaced: Arrangement.Horizontal = Arrangement.SpaceBetween

    @JvmField
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** The same constants under Arrangement's own names. */
    @JvmField
    val Start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val End: Arrangement.Horizontal = Arrangement.End

    @JvmField
    val SpaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmField
    val Top: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.spacedBy(space), the space in dp. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.spacedBy(space, alignment), the space in dp. */
    @JvmStatic
    fun spacedByAligned(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)

    @JvmField
    val spaceBetween: Arrangement.Horizontal = Arrangement.SpaceBetween

    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top
}

/** The RowScope a Row's content runs in. */
object RowScopes {
    @JvmField
    val instance: RowScope = RowScopeInstance
}

object RowWeights {
    /** modifier.weight(weight) in the row. */
    @JvmStatic
    fun weight(scope: RowScope, modifier: Modifier?, weight: Float): Modifier = with(scope) { modifier!!.weight(weight) }
}
