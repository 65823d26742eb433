package app.ui.content

/** R8's name for Compose foundation's ColumnScope. */
typealias e0_2 = androidx.compose.foundation.layout.ColumnScope
