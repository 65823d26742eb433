package speedtest

import app.speedtest.model.SpeedUnit

/** A speed test's result as its card shows it: the [name] it ran under and its download and upload speeds. */
data class SpeedTestResult(val name: String, val download: SpeedUnit, val upload: SpeedUnit)
