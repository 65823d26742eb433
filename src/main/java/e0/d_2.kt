package e0

/** R8's name for Compose foundation's GridCells. */
typealias d_2 = androidx.compose.foundation.lazy.grid.GridCells
