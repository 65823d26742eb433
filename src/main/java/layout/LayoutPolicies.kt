package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Compose foundation's ColumnKt under the name R8 left on it in the components' lowered code:
 * [columnMeasurePolicy] is c0.c0_2's.
 */
object PurchaseCallback {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        c0.c0_2.a(arrangement, alignment, composer, changed)
}

/** Compose foundation's RowKt: [rowMeasurePolicy] is c0.j1_2's. */
object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        c0.j1_2.a(arrangement, alignment, composer, changed)

    /** [rowMeasurePolicy], under the name the screens' lowered code gives it. */
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** Compose foundation's BoxKt: [box] is Box(modifier), the empty box (app.ui.content.u_2's). */
object Boxes {
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = app.ui.content.u_2.a(modifier, composer, changed)
}
