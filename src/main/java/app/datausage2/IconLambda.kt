/*
 * Captures every argument of a button call so that call can be replayed later. Invoke passes the
 * stored modifier, label resource, width, height, padding, colour, style and click callback to
 * CoroutineLauncher.button, together with the scope it receives.
 */
package app.datausage2

import core.CoroutineLauncher
import core.Unit as UnitAlias
import functions.Callback
import functions.ComposableContent
import kotlin.jvm.internal.Lambda
import layout.PaddingValues
import runtime.ComposeScope
import runtime.updateChangedFlags
import text.TextStyle
import ui.Modifier

class IconLambda(
    @JvmField val modifier: Modifier,
    @JvmField val textRes: Int,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val color: Long,
    @JvmField val textStyle: TextStyle,
    @JvmField val onClick: Callback,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Any?>(2), ComposableContent {
    /**
     * p2 is not read; the stored changed value with bit 1 set goes through updateChangedFlags, so
     * changed 4 is passed as updateChangedFlags(5), and defaults is passed unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        CoroutineLauncher.button(
            modifier, textRes, width, height, contentPadding, color, textStyle,
            onClick, p1 as ComposeScope, updateChangedFlags(changed or 1), defaults
        )
        return UnitAlias
    }
}
