/*
 * Picks one of six suspend tasks by kind, each built on the captured store with a null
 * continuation, and hands it with scope and 3 to ik.a_2.L. Kinds outside 0 to 4 all fall to
 * ScreenStateCollector.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import floatingwindow.ScreenStateCollector
import app.appinfo.CheckSuspend

/**
 * Launches, in [scope], the coroutine selected by [kind] for the captured state.
 */
class LaunchActionLambda(
    val kind: Int,
    val store: p0.p4_2,
    val scope: fl.d0_2,
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Nothing runs here beyond the hand-off, and kind is read fresh on each call.
     */
    override fun invoke() {
        when (kind) {
            0 -> ik.a_2.L(scope, null, null, RefreshSuspendingAction(store, null), 3)
            1 -> ik.a_2.L(scope, null, null, app.dataplan2.SheetStateTask(store, null), 3)
            2 -> ik.a_2.L(scope, null, null, app.dataplan2.SheetStateUpdate(store, null), 3)
            3 -> ik.a_2.L(scope, null, null, app.dataplan2.SheetStateChange(store, null), 3)
            4 -> ik.a_2.L(scope, null, null, CheckSuspend(store, null), 3)
            else -> ik.a_2.L(scope, null, null, ScreenStateCollector(store, null), 3)
        }
    }
}
