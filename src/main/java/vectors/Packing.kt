package vectors

/** Compose UI util's packFloats: two floats' bits in one Long, the first in the high 32 bits. */
fun packFloats(first: Float, second: Float): Long = androidx.compose.ui.util.packFloats(first, second)
