/*
 * Draws a ring gauge: a track arc, then a progress arc over it from the same start angle, both
 * round-capped with strokeWidth dp turned into pixels.
 */
package app.speedtest.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

class SpeedGaugeDrawer(
    private val color: Long,
    private val startAngle: Float,
    private val gapAngle: Float,
    private val strokeWidth: Float,
    private val progress: Float,
    private val max: Float,
    private val progressColor: Long
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The track leaves gapAngle open: gapAngle 90 gives a 270 degree sweep.
        val sweepAngle = 360f - gapAngle
        scope.drawArc(
            color = Color(color.toULong()),
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = Stroke(width = with(scope) { strokeWidth.dp.toPx() }, cap = StrokeCap.Round)
        )

        // Progress is scaled to the track and capped at it: progress 50 of max 100 with a 270
        // sweep gives 135, and any progress at or over max fills all 270.
        val progressSweep = if (progress >= max) sweepAngle else (progress / max) * sweepAngle
        scope.drawArc(
            color = Color(progressColor.toULong()),
            startAngle = startAngle,
            sweepAngle = progressSweep,
            useCenter = false,
            style = Stroke(width = with(scope) { strokeWidth.dp.toPx() }, cap = StrokeCap.Round)
        )
    }
}
