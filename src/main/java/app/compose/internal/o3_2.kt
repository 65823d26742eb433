package app.compose.internal

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import runtime.runComposable

/** R8's name for Material 3's IconKt; only the members the code calls. */
object o3_2 {
    /** Icon(painter, contentDescription, modifier, tint), the tint packed in a long, with bit 2 of [defaults] for the modifier's default. */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            Icon(painter, contentDescription, if (defaults and 4 != 0) Modifier else modifier!!, Color(tint.toULong()))
        }

    /** The same Icon with the tint as a Color. */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        a(painter, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)
}
