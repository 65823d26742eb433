package c0

/** R8's name for Compose foundation's RowScope. */
typealias m1_2 = androidx.compose.foundation.layout.RowScope
