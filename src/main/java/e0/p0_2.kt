package e0

/** R8's name for Compose foundation's LazyGridState. */
typealias p0_2 = androidx.compose.foundation.lazy.grid.LazyGridState
