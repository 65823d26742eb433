@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.functions

/** R8's name for Compose UI's SemanticsNodeWithAdjustedBounds (internal there). */
typealias b3_2 = androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
