@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package k0

/** R8's name for Compose foundation's TextAnnotatorScope (private to its file: the build opens it). */
typealias s1_2 = androidx.compose.foundation.text.TextAnnotatorScope
