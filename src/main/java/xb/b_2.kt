@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xb

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextRange
import app.resources.AppColors
import oh.mypackage.hasnoname.R
import runtime.runComposable

/** R8's holder of app composables; only the members the code calls. */
object b_2 {
    /** The arrow at the end of a row that opens another screen. */
    @JvmStatic
    fun x(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Icon(painterResource(R.drawable.icon_arrow_right), null, tint = AppColors.iconTint)
    }

    /** TextRange(start, end), packed as lowered code holds it. */
    @JvmStatic
    fun r(start: Int, end: Int): Long = TextRange(start, end).packedValue

    /** SemanticsConfiguration.getOrNull(key). */
    @JvmStatic
    fun l0(config: o2.o_2.Config, key: SemanticsPropertyKey<*>): Any? = config.configuration.getOrNull(key)
}
