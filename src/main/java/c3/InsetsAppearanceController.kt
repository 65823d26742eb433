package c3

/** androidx.core's WindowInsetsControllerCompat.Impl: the status bars' appearance, as the code calls it. */
abstract class InsetsAppearanceController {
    abstract fun setLightStatusBars(light: Boolean)
}
