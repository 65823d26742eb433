@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import runtime.loweredAs

/** R8's name for Compose foundation's ColumnKt; only the members the code calls. */
object c0_2 {
    private val policy: @Composable (Arrangement.Vertical, Alignment.Horizontal) -> MeasurePolicy =
        { arrangement, alignment -> columnMeasurePolicy(arrangement, alignment) }

    /** columnMeasurePolicy (published for inlined code only), called with the lowered caller's composer. */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        loweredAs<(Arrangement.Vertical, Alignment.Horizontal, Composer, Int) -> MeasurePolicy>(policy)
            .invoke(arrangement, alignment, composer, changed)
}
