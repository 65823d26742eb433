package app.telemetry2

import android.telephony.SignalStrength
import org.json.JSONObject

/** The signal strengths seen during a test: how many, and the lowest, highest and mean level and dBm. */
class SignalSummary {
    private var count = 0
    private var levelSum = 0
    private var minLevel = Int.MAX_VALUE
    private var maxLevel = Int.MIN_VALUE
    private var dbmSum = 0L
    private var dbmCount = 0
    private var minDbm = Int.MAX_VALUE
    private var maxDbm = Int.MIN_VALUE

    @Synchronized
    fun update(signalStrength: SignalStrength?) {
        if (signalStrength == null) return
        count++
        val level = signalStrength.level
        levelSum += level
        minLevel = minOf(minLevel, level)
        maxLevel = maxOf(maxLevel, level)
        val dbm = signalStrength.cellSignalStrengths.firstOrNull()?.dbm ?: return
        if (dbm == Int.MAX_VALUE) return
        dbmCount++
        dbmSum += dbm
        minDbm = minOf(minDbm, dbm)
        maxDbm = maxOf(maxDbm, dbm)
    }

    @Synchronized
    fun toJson(): JSONObject = JSONObject().apply {
        put("Count", count)
        if (count > 0) {
            put("MinLevel", minLevel)
            put("MaxLevel", maxLevel)
            put("AvgLevel", levelSum.toDouble() / count)
        }
        if (dbmCount > 0) {
            put("MinDbm", minDbm)
            put("MaxDbm", maxDbm)
            put("AvgDbm", dbmSum.toDouble() / dbmCount)
        }
    }
}
