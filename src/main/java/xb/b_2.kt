package xb

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.resources.AppColors
import kotlinx.serialization.json.Json
import oh.mypackage.hasnoname.R
import runtime.runComposable

/** R8's holder of app composables and kotlinx.serialization's `Json {}` builder; only the members the code calls. */
object b_2 {
    /** The arrow at the end of a row that opens another screen. */
    @JvmStatic
    fun x(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Icon(painterResource(R.drawable.icon_arrow_right), null, tint = AppColors.iconTint)
    }

    /** `Json { ... }`: a Json from the default one with the builder's settings. */
    @JvmStatic
    fun j(builderAction: sl.g_2.() -> Unit): sl.b_2 = sl.b_2(Json { sl.g_2(this).builderAction() })
}
