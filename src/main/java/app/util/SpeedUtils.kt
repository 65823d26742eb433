package app.util

import app.speedtest.model.SpeedUnit
import java.util.Locale

/** Speeds as the speed-test screen shows them. */
object SpeedUtils {
    /** A speed in Mbps as the screen shows it: in Gbps from 1000 Mbps on, with two decimals. */
    @JvmStatic
    fun toSpeedUnit(mbps: Float): SpeedUnit =
        if (mbps >= 1000f) {
            SpeedUnit(mbps, mbps / 1000f, String.format(Locale.US, "%.2f", mbps / 1000f), "Gbps")
        } else {
            SpeedUnit(mbps, mbps, String.format(Locale.US, "%.2f", mbps), "Mbps")
        }
}
