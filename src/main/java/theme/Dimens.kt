package theme

import androidx.compose.ui.unit.dp
import app.resources.AppDimens

/**
 * Sizes the screens name under this object; the paddings in dp, the sizes the lowered screens pass on
 * (corners, the speed-test sheet's height) as plain dp values. What [AppDimens] also holds forwards to it.
 */
object Dimens {
    val horizontalPadding = AppDimens.horizontalPadding
    /** Space above a full-screen page's content. */
    val topPadding = 24.dp
    @JvmStatic
    val cornerRadius: Float get() = AppDimens.cornerRadius.value
    @JvmStatic
    val smallCorner: Float = 8f
    @JvmStatic
    val cardCorner: Float get() = AppDimens.cardCornerRadius.value
    @JvmStatic
    val sheetCornerRadius: Float get() = AppDimens.largeRadius.value
    @JvmStatic
    val sheetHeight: Float = 420f
}
