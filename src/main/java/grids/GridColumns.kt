package grids

import androidx.compose.foundation.lazy.grid.GridCells

/** The columns of a month grid: one per weekday. */
fun GridColumns(): GridCells = GridCells.Fixed(7)
