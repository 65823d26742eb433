package layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Dp

/** Compose UI's MeasureScope as the code calls it: lengths in dp are plain floats. */
class MeasuringScope(val scope: MeasureScope) {
    fun roundToPx(dp: Float): Int = with(scope) { Dp(dp).roundToPx() }

    fun toPx(dp: Float): Float = with(scope) { Dp(dp).toPx() }

    fun toDp(px: Float): Float = with(scope) { px.toDp().value }

    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        placementBlock: (PlacingScope) -> Unit,
    ): MeasureOutcome = MeasureOutcome(scope.layout(width, height, alignmentLines) { placementBlock(PlacingScope(this)) })
}
