/*
 * Captures every argument of one DropdownMenu call so that the call can be repeated later with a
 * composer. Invoking it replays that call with the captured values.
 */
package app.compose.internal

import components.DropdownMenu
import kotlin.jvm.internal.Lambda
import popup.PopupProperties
import runtime.Composer
import runtime.updateChangedFlags
import scroll.ScrollState
import ui.Modifier

/** Restart lambda that re-invokes the dropdown menu with the captured arguments. */
class ButtonLambda(
    val enabled: Boolean,
    val action: () -> Any?,
    val modifier: Modifier,
    val colors: Long,
    val elevation: ScrollState,
    val shape: PopupProperties,
    val content: (Any?, Any?, Any?) -> Any?,
    val capturedChanged: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The flags are capturedChanged with its lowest bit
        // set, passed through updateChangedFlags; defaultFlags is passed on unchanged.
        DropdownMenu(enabled, action, modifier, colors, elevation, shape, content, composer, updateChangedFlags(capturedChanged or 1), defaultFlags)
    }
}
