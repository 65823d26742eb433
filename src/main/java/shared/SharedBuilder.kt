package shared

import androidx.compose.ui.graphics.vector.PathBuilder

/** Compose UI's PathBuilder, which R8 merged with other builders into one class. */
typealias SharedBuilder = PathBuilder

/** A new PathBuilder; [kind] is the int R8's merged class takes to pick the builder (4 for the path builder). */
fun SharedBuilder(@Suppress("UNUSED_PARAMETER") kind: Int): PathBuilder = PathBuilder()
