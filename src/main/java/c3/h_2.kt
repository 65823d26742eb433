@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c3

/** R8's name for Compose UI's TextAlign (made from its value: 3 is Center). */
typealias h_2 = androidx.compose.ui.text.style.TextAlign
