package unnamed

import app.util.AppUtils
import kotlin.jvm.internal.Lambda
import mj.CdmaSignalChecks
import app.compose2.AppComponentsKt
import app.screens.ComposeScreens

/**
 * Restart lambda for composables without parameters. [kind] selects which composable
 * is invoked again with the captured changed flags.
 */
class ComposableDispatchLambda(
    val flags: Int,
    val kind: Int,
) : Lambda<Unit>(2), (y0.o_2, Int) -> Unit {

    override fun invoke(p1: y0.o_2, p2: Int) {
        // Kinds 0 to 4 select fixed composables, and every other value, negatives included, runs
        // ProgressContent. Each call passes the captured flags with bit 1 set and never uses p2.
        when (kind) {
            0 -> ComposeScreens.LoadingPlaceholder(p1, y0.u_2.p(flags or 1))
            1 -> xb.b_2.x(p1, y0.u_2.p(flags or 1))
            2 -> AppUtils.HeaderTitle(p1, y0.u_2.p(flags or 1))
            3 -> CdmaSignalChecks.SignalChecksContent(p1, y0.u_2.p(flags or 1))
            4 -> AppComponentsKt.showLoadingIndicator(p1, y0.u_2.p(flags or 1))
            else -> AppComponentsKt.ProgressContent(p1, y0.u_2.p(flags or 1))
        }
    }
}
