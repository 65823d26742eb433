/*
 * Composable lambda whose public constructor picks the screen. The constructor taking extra before
 * tint draws an option card, and the one taking tint first draws a menu entry.
 */
package unnamed

import app.probe.ProbeUtils
import app.screens.ComposeScreens

class ScopedComposable private constructor(
    val mode: Int,
    val resId: Int,
    // in mode 0 mask carries the changed flags, in mode 1 extra does
    val extra: Int,
    val tint: Long,
    val action: () -> Unit,
    val mask: Int
) : (y0.o_2, Int) -> Unit {

    constructor(resId: Int, extra: Int, tint: Long, action: () -> Unit, mask: Int) :
        this(0, resId, extra, tint, action, mask)

    /**
     * The two constructors differ by parameter types in order, (Int, Int, Long, ...) versus (Int,
     * Long, ...), so the argument order at the call site alone selects the mode.
     */
    constructor(resId: Int, tint: Long, action: () -> Unit, extra: Int, mask: Int) :
        this(1, resId, extra, tint, action, mask)

    override fun invoke(composer: y0.o_2, changedFlag: Int) {
        when (mode) {
            0 -> ComposeScreens.OptionCard(resId, extra, y0.u_2.p(mask or 1), tint, composer, action)
            else -> ProbeUtils.MenuEntry(resId, y0.u_2.p(extra or 1), mask, tint, composer, action)
        }
    }
}
