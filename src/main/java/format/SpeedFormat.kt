package format

import ad.toSpeedData
import lm.NetworkSpeedData

fun formatSpeed(bytesPerSecond: Long): NetworkSpeedData = bytesPerSecond.toSpeedData()
