package unnamed

import android.content.Context
import an.AppState
import kotlin.jvm.internal.Lambda
import app.screens.ComposeScreens

/**
 * Restart lambda that re-invokes the header row composable with the captured arguments.
 */
class ContentWrapperLambda(
    val color: Context?,
    val appState: AppState?,
    val size: Float,
    val label: () -> Unit,
    val icon: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), (y0.o_2, Int) -> Unit {

    override fun invoke(p1: y0.o_2, p2: Int) {
        // Only changedFlags gets its lowest bit set, and defaultFlags passes through unchanged. p2
        // is ignored.
        ComposeScreens.DataPlanHeader(color, appState, size, label, icon, p1, y0.u_2.p(changedFlags or 1), defaultFlags)
    }
}
