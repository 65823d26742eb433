package graphics

/** Compose UI's RectangleShape. */
object RectShapes {
    @JvmField
    val rectangle: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
