package graphics

import androidx.compose.ui.graphics.RectangleShape

object Shapes {
    @JvmField
    val rectangle: androidx.compose.ui.graphics.Shape = RectangleShape
}
