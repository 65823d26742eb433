package c0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * R8's name for Compose foundation's ColumnScopeInstance (internal there): [b] is align. The build
 * marks the real ColumnScopeInstance as implementing this interface (build/ComposeBridges.java), so
 * a column's scope casts to it.
 */
interface f0_2 : ColumnScope {
    fun b(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = modifier.align(alignment)
}
