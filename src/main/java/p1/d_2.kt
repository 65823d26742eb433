@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package p1

/** R8's name for Compose UI's CacheDrawModifierNodeImpl (private to its file: the build opens it). */
typealias d_2 = androidx.compose.ui.draw.CacheDrawModifierNodeImpl
