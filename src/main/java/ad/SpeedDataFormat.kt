package ad

import lm.NetworkSpeedData
import java.util.Locale

/** Bytes counted over one second, as a speed in B/s, KB/s or MB/s (1 KB = 1024 bytes). */
fun Long.toSpeedData(): NetworkSpeedData = when {
    this < 1024L -> NetworkSpeedData(coerceAtLeast(0L).toString(), "B/s")
    this < 1024L * 1024L -> NetworkSpeedData(String.format(Locale.ENGLISH, "%.1f", this / 1024.0), "KB/s")
    else -> NetworkSpeedData(String.format(Locale.ENGLISH, "%.1f", this / (1024.0 * 1024.0)), "MB/s")
}
