package s1

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** R8's name for Compose UI's RectangleShapeKt: [a] is RectangleShape. */
object r0 {
    @JvmField
    val a: Shape = RectangleShape
}
