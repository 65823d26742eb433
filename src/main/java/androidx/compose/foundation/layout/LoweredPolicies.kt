package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** A Column's measure policy with the caller's composer, as lowered code imports it: layouts.columnMeasurePolicy. */
fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    layouts.columnMeasurePolicy(arrangement, alignment, composer, changed)

/** A Row's measure policy with the caller's composer, as lowered code imports it: layouts.rowMeasurePolicy. */
fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    layouts.rowMeasurePolicy(arrangement, alignment, composer, changed)
