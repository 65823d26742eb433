package p1

/** R8's name for Compose UI's CacheDrawScope. */
typealias e_2 = androidx.compose.ui.draw.CacheDrawScope
