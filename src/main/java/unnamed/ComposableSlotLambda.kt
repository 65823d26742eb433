/*
 * Composable lambda that recomposes one of seven screens chosen by mode, passing the same flags,
 * context and controller to each.
 */
package unnamed

import android.content.Context
import androidx.navigation.NavController
import app.screens.ComposeScreens
import signal.CdmaSignalChecks

class ComposableSlotLambda(
    val controller: m5.c0_2,
    val context: Context?,
    val changed: Int,
    val changedMask: Int,
    val mode: Int
) : (y0.o_2, Int) -> Unit {

    /**
     * Swaps the first two arguments and fixes mode at 0, which draws the data usage screen.
     */
    constructor(context: Context?, controller: m5.c0_2, changed: Int, changedMask: Int) :
        this(controller, context, changed, changedMask, 0)

    // mode selects which screen is recomposed
    override fun invoke(composer: y0.o_2, changedFlag: Int) {
        // Every branch forwards changed with its lowest bit set and changedMask unchanged. Modes 0
        // and 5 cast controller to NavController, so a controller of any other type throws
        // ClassCastException there.
        when (mode) {
            0 -> ComposeScreens.DataUsageScreen(y0.u_2.p(changed or 1), changedMask, context, composer, controller as NavController)
            // Modes 1 to 4 and the fallback pass controller uncast, and any mode above 5 draws the
            // list screen.
            1 -> gh.a_2.N(y0.u_2.p(changed or 1), changedMask, context, composer, controller)
            2 -> mk.h_2.m(y0.u_2.p(changed or 1), changedMask, context, composer, controller)
            3 -> mk.h_2.n(y0.u_2.p(changed or 1), changedMask, context, composer, controller)
            4 -> CdmaSignalChecks.OverviewScreen(y0.u_2.p(changed or 1), changedMask, context, composer, controller)
            5 -> ComposeScreens.FloatingWindowScreen(y0.u_2.p(changed or 1), changedMask, context, composer, controller as NavController)
            else -> CdmaSignalChecks.ListScreen(y0.u_2.p(changed or 1), changedMask, context, composer, controller)
        }
    }
}
