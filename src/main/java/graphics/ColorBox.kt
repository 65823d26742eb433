package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose graphics' Color, boxed (its constants Black, White, Transparent...). */
typealias ColorBox = androidx.compose.ui.graphics.Color

/** The Color of a packed colour value (Color's box of its value). */
fun ColorBox(value: Long): ColorBox = androidx.compose.ui.graphics.Color(value.toULong())

/** Compose graphics' RectangleShape. */
object RectangleShapeHolder {
    @JvmField
    val shape: Shape = RectangleShape
}

/** Compose graphics' SolidColor brush. */
typealias SolidBrush = androidx.compose.ui.graphics.SolidColor
