package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// R8's short names of library interface members, as the lambdas of this package call them. The
// receivers are library interfaces with many implementations, so the names stand as extensions here.

/** Density.roundToPx(dp) */
fun Density.L(dp: Float): Int = dp.dp.roundToPx()

/** GridCells.calculateCrossAxisCellSizes(availableSize, spacing) in [density] */
fun GridCells.a(density: Density, availableSize: Int, spacing: Int): List<Int> =
    with(this) { density.calculateCrossAxisCellSizes(availableSize, spacing) }

/** Arrangement.Horizontal.spacing (dp as Float) */
fun Arrangement.Horizontal.a(): Float = spacing.value

/** Arrangement.Horizontal.arrange: [outPositions] filled with the position of each of [sizes] in [totalSize]. */
fun Arrangement.Horizontal.b(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
    with(this) { density.arrange(totalSize, sizes, layoutDirection, outPositions) }
