package c0

/** R8's name for Compose foundation's Arrangement.Horizontal. */
typealias j_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
