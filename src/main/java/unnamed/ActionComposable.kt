/*
 * Composable lambda that draws a back icon button in mode 0 or an action entry in any other mode,
 * handing both the same callback and changed with its lowest bit set.
 */
package unnamed

import app.probe.ProbeUtils
import app.screens.ComposeScreens

class ActionComposable(
    val changed: Int,
    val mode: Int,
    val action: () -> Unit
) : (y0.o_2, Int) -> Unit {
    override fun invoke(composer: y0.o_2, changedFlag: Int) {
        when (mode) {
            0 -> ComposeScreens.BackIconButton(action, composer, y0.u_2.p(changed or 1))
            else -> ProbeUtils.ActionEntry(action, composer, y0.u_2.p(changed or 1))
        }
    }
}
