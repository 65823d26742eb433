package j0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** R8's name for Compose foundation's RoundedCornerShapeKt; only the members the code calls. */
object h_2 {
    /** RoundedCornerShape(percent) */
    @JvmStatic
    fun b(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** RoundedCornerShape(size), the size in dp. */
    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** RoundedCornerShape(size) */
    @JvmStatic
    @JvmName("bDp")
    fun b(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}
