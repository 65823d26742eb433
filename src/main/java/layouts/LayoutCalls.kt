@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layouts

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement.Horizontal
import androidx.compose.foundation.layout.Arrangement.Vertical
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import runtime.Composer
import runtime.loweredAs
import runtime.runComposable
import androidx.compose.ui.Alignment
import ui.Modifier

/** Compose foundation's Arrangement, with the spacing in dp as a Float; only the members the code calls. */
object Arrangement {
    @JvmField
    val Top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

    @JvmField
    val Center: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = androidx.compose.foundation.layout.Arrangement.Center

    @JvmField
    val SpaceBetween: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
        androidx.compose.foundation.layout.Arrangement.SpaceBetween

    /** spacedBy(space, alignment) */
    @JvmStatic
    fun spacedBy(space: Float, alignment: Alignment.Horizontal): androidx.compose.foundation.layout.Arrangement.Horizontal =
        androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp, alignment)
}

private val columnPolicy: @Composable (Vertical, Alignment.Horizontal) -> MeasurePolicy =
    { arrangement, alignment -> androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }

private val rowPolicy: @Composable (Horizontal, Alignment.Vertical) -> MeasurePolicy =
    { arrangement, alignment -> androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }

/** A Column's measure policy (columnMeasurePolicy, published for inlined code only), with the caller's composer. */
fun columnMeasurePolicy(arrangement: Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    loweredAs<(Vertical, Alignment.Horizontal, Composer, Int) -> MeasurePolicy>(columnPolicy)
        .invoke(arrangement, alignment, composer, changed)

/** A Row's measure policy (rowMeasurePolicy, published for inlined code only), with the caller's composer. */
fun rowMeasurePolicy(arrangement: Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    loweredAs<(Horizontal, Alignment.Vertical, Composer, Int) -> MeasurePolicy>(rowPolicy)
        .invoke(arrangement, alignment, composer, changed)

/** A Box's measure policy for [alignment] (maybeCachedBoxMeasurePolicy, internal there). */
fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

/** A Box with no content, [modifier] only (foundation's Box(modifier)), with the caller's composer. */
fun Box(modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer, changed) {
    androidx.compose.foundation.layout.Box(modifier)
}
