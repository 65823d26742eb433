package helpers

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import runtime.StateCell

/** Compose's mutableStateOf(value, policy), for Java callers. */
object ComposeHelpers {
    @JvmStatic
    fun createMutableState(value: Any?, policy: SnapshotMutationPolicy<Any?>): StateCell =
        StateCell(mutableStateOf(value, policy))

    /** rememberVectorPainter(vector), with the caller's composer. */
    @JvmStatic
    fun rememberPainterFor(vector: vector.VectorImage, composer: Any): painting.PainterBase {
        var painter: androidx.compose.ui.graphics.vector.VectorPainter? = null
        runtime.runComposable(composer as androidx.compose.runtime.Composer, 0) {
            painter = androidx.compose.ui.graphics.vector.rememberVectorPainter(vector as androidx.compose.ui.graphics.vector.ImageVector)
        }
        return painter as painting.PainterBase
    }
}
