package app.speedtest.model

/** A speed as the screen shows it: the speed in Mbps, the value shown in [unit], its text, and the unit. */
data class SpeedUnit(
    val speed: Float,
    val value: Float,
    val text: String,
    val unit: String
)
