package l4

import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.WindowInsetsControllerCompat
import c3.InsetsAppearanceController
import th.Ref

/** androidx.core's WindowInsetsControllerCompat.Impl30 (API 30+): forwards to WindowInsetsControllerCompat. */
class InsetsAppearanceControllerApi30(
    private val insetsController: WindowInsetsController?,
    private val ref: Ref
) : InsetsAppearanceController() {
    @JvmField
    var window: Window? = null

    override fun setLightStatusBars(light: Boolean) {
        val w = window
        if (w != null) {
            WindowInsetsControllerCompat(w, ref.view).isAppearanceLightStatusBars = light
        } else if (insetsController != null) {
            @Suppress("DEPRECATION")
            WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController).isAppearanceLightStatusBars = light
        }
    }
}
