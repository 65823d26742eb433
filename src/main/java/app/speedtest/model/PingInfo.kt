package app.speedtest.model

/** The ping, jitter, public IP address and device name the screen shows, as text. */
data class PingInfo(
    val ping: String,
    val jitter: String,
    val ipAddress: String,
    val deviceName: String
)
