package g2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import runtime.runComposable

/** R8's name for Compose UI's SubcomposeLayoutKt; only the members the code calls. */
object i1_2 {
    /**
     * SubcomposeLayout(state, modifier, measurePolicy): [measurePolicy] is the lowered
     * (SubcomposeMeasureScope, Constraints) -> MeasureResult block.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(state: SubcomposeLayoutState, modifier: Modifier, measurePolicy: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            SubcomposeLayout(state, modifier, measurePolicy as SubcomposeMeasureScope.(Constraints) -> MeasureResult)
        }
}
