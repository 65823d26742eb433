package offsets

/** Compose UI's IntSize(width, height) (or IntOffset(x, y): the same packing), as the packed Long lowered code holds. */
fun IntSize(width: Int, height: Int): Long = androidx.compose.ui.unit.IntSize(width, height).packedValue
