@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import runtime.loweredAs

/** R8's name for Compose foundation's RowKt; only the members the code calls. */
object j1_2 {
    private val policy: @Composable (Arrangement.Horizontal, Alignment.Vertical) -> MeasurePolicy =
        { arrangement, alignment -> rowMeasurePolicy(arrangement, alignment) }

    /** rowMeasurePolicy (published for inlined code only), called with the lowered caller's composer. */
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        loweredAs<(Arrangement.Horizontal, Alignment.Vertical, Composer, Int) -> MeasurePolicy>(policy)
            .invoke(arrangement, alignment, composer, changed)
}
