package collections

import androidx.compose.ui.layout.AlignmentLine

/** An empty map of alignment lines (Kotlin's emptyMap), as a layout without alignment lines passes it. */
object EmptyMapping : Map<AlignmentLine, Int> by emptyMap()
