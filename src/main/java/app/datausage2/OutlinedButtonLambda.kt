/*
 * Draws a button's text content: a string resource fetched through AppUtils, laid out with a
 * padding modifier and the given style recoloured to textColor. The three-argument invoke takes
 * the scope from p2 and the changed flags from p3. It skips the whole body when the flags and the
 * composer allow.
 */
package app.datausage2

import core.Unit as UnitAlias
import functions.ModifierFactory
import kotlin.jvm.internal.Lambda
import layout.PaddingValues
import material.Text
import runtime.ComposeScope
import runtime.Composer
import text.TextStyle
import ui.Modifiers
import text.copyWith
import app.util.AppUtils

class OutlinedButtonLambda(
    @JvmField val contentPadding: PaddingValues,
    @JvmField val textRes: Int,
    @JvmField val textStyle: TextStyle,
    @JvmField val textColor: Long
) : Lambda<Any?>(3), ModifierFactory {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p2 as ComposeScope
        val flags = (p3 as Number).toInt()
        // The mask test and isSkipping are combined: flags 16 skip only when isSkipping is true,
        // while flags 80 mask to 80 and always render.
        if ((flags and 0x51) == 16 && (scope as Composer).isSkipping()) {
            (scope as Composer).skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.p(Modifiers, contentPadding)
            val str = AppUtils.getStringResource(textRes, scope)
            // The original style is passed to copyWith as the base, so only the colour argument
            // differs from it.
            val style = textStyle
            // Label drawn with the given style recoloured to textColor
            Text(
                str, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.copyWith(0, 0, 16777214, textColor, 0L, 0L, 0L, null, style, null, null, null), scope, 0, 0, 65532
            )
        }
        return UnitAlias
    }
}
