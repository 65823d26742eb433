package units

import androidx.compose.ui.unit.Constraints

/** Reading packed Compose UI Constraints. */
object SizeLimits {
    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}
