package l4

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import c3.InsetsAppearanceController
import th.Ref

/** androidx.core's WindowInsetsControllerCompat.Impl23 (before API 30): forwards to WindowInsetsControllerCompat. */
class InsetsAppearanceControllerLegacy(
    private val window: Window,
    private val ref: Ref
) : InsetsAppearanceController() {
    override fun setLightStatusBars(light: Boolean) {
        WindowInsetsControllerCompat(window, ref.view).isAppearanceLightStatusBars = light
    }
}
