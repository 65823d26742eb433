@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** Arrangement's constants. */
object Arrangements {
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val spaced: Arrangement.Horizontal = Arrangement.SpaceBetween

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
