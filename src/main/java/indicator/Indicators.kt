package indicator

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.util.AppUtils

/** The shape an indicator is drawn in. */
typealias IndicatorShape = Shape

object IndicatorShapes {
    @JvmField
    val defaultShape: Shape = RectangleShape
}

/** A remembered indicator style: its colours, alpha, shape, motion and offset. */
class IndicatorStyle(
    val color: Color,
    @JvmField val alpha: Float,
    @JvmField val shape: Shape?,
    @JvmField val utils: AppUtils?,
    @JvmField val motion: AnimationSpec<Float>?,
    @JvmField val offset: Float,
    val secondaryColor: Color
)
