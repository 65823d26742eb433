package app.db

import ad.toSpeedData
import lm.NetworkSpeedData

object DatabaseAccess {
    /** Bytes counted over one second, as a speed (see ad.toSpeedData). */
    @JvmStatic
    fun toSpeedData(bytes: Long): NetworkSpeedData = bytes.toSpeedData()
}
