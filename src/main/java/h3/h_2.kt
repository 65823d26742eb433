@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package h3

/** R8's name for Compose UI's AndroidViewHolder (internal there). */
typealias h_2 = androidx.compose.ui.viewinterop.AndroidViewHolder
