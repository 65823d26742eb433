package unnamed

import kotlin.jvm.internal.Lambda
import app.screens.ComposeScreens

/**
 * Restart lambda for a composable that takes a modifier. [kind] selects which composable
 * is invoked again with the captured modifier and changed flags.
 */
class ComposableContentLambda(
    val captured: l1.r_2,
    val flags: Int,
    val kind: Int,
) : Lambda<Unit>(2), (y0.o_2, Int) -> Unit {

    /**
     * Any kind other than 0 runs c0.u_2.a. The incoming p2 is ignored; the captured flags are
     * passed on with the lowest bit set.
     */
    override fun invoke(p1: y0.o_2, p2: Int) {
        when (kind) {
            0 -> ComposeScreens.NoDataPlanPlaceholder(captured, p1, y0.u_2.p(flags or 1))
            else -> c0.u_2.a(captured, p1, y0.u_2.p(flags or 1))
        }
    }
}
