package u1

/** R8's name for Compose UI's DrawScope. */
typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawScope
