package c0

/** R8's name for Compose foundation's ColumnScope (also app.ui.content.e0_2). */
typealias e0_2 = androidx.compose.foundation.layout.ColumnScope
