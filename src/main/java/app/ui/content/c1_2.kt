package app.ui.content

/** R8's name for Compose foundation's PaddingValues. */
typealias c1_2 = androidx.compose.foundation.layout.PaddingValues
