package app.speedtest.model

import androidx.compose.ui.graphics.Color
import app.resources.AppColors

/** A speed graph: its colour and the speeds read so far, oldest first. */
data class SpeedValue(
    val color: Color = AppColors.downloadColor,
    val speeds: List<SpeedUnit> = emptyList()
) {
    /** The graph with one more reading. */
    fun withSpeed(speed: SpeedUnit): SpeedValue = copy(speeds = speeds + speed)
}
