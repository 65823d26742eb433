package sizes

/** Compose UI util's packInts: two ints in one Long, the first in the high 32 bits. */
fun packInts(first: Int, second: Int): Long = androidx.compose.ui.util.packInts(first, second)
