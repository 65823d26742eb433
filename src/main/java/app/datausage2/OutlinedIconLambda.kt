/*
 * Stores the arguments of an outlined button call and replays them. Invoke forwards the modifier,
 * label resource, width, height, padding, container and content colours, style and callback to
 * CoroutineLauncher.outlinedButton, with the scope taken from p1.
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

class OutlinedIconLambda(
    @JvmField val modifier: Modifier,
    @JvmField val textRes: Int,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val textStyle: TextStyle,
    @JvmField val onClick: Callback,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Any?>(2), ComposableContent {
    /**
     * Bit 1 is forced on before updateChangedFlags, so a stored changed of 0 is passed as
     * updateChangedFlags(1); defaults is passed as stored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        CoroutineLauncher.outlinedButton(
            modifier, textRes, width, height, contentPadding, containerColor, contentColor,
            textStyle, onClick, p1 as ComposeScope, updateChangedFlags(changed or 1), defaults
        )
        return UnitAlias
    }
}
