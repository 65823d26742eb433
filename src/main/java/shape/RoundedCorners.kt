package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Compose foundation's RoundedCornerShapeKt; only the members the code calls. */
object RoundedCorners {
    /** RoundedCornerShape(size), the size in dp. */
    @JvmStatic
    fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** RoundedCornerShape(percent) */
    @JvmStatic
    fun roundedCornerShapePercent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
