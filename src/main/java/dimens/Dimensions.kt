package dimens

import theme.Dimens

/** The usage screen's spacing as plain dp values (the lowered screens pass them on as floats). */
object Dimensions {
    @JvmStatic
    val topSpacing: Float = 16f
    @JvmStatic
    val bottomSpacing: Float = 24f
    @JvmStatic
    val horizontalPadding: Float get() = Dimens.horizontalPadding.value
}
