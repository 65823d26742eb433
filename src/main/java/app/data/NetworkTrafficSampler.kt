/*
 * Takes two readings of the TrafficStats send and receive byte counters one second apart. The
 * first reading goes into txBytes and rxBytes, and the second into lastTxBytes and lastRxBytes.
 * AppPreferences.networkType picks the counters: 0 and 1 read mobile traffic, 2 reads total
 * traffic, and -1 and 3 zero all four fields but still wait a second. Any other value returns at
 * once and leaves the fields unchanged.
 */
package app.data

import android.net.TrafficStats
import android.os.DeadSystemException
import kotlinx.coroutines.delay

class NetworkTrafficSampler {

    var txBytes: Long = 0
    var rxBytes: Long = 0
    var lastTxBytes: Long = 0
    var lastRxBytes: Long = 0

    // The names other callers use: current is the second reading, previous the first.
    val currentTxBytes: Long get() = lastTxBytes
    val currentRxBytes: Long get() = lastRxBytes
    val previousTxBytes: Long get() = txBytes
    val previousRxBytes: Long get() = rxBytes

    suspend fun sample() = sampleTraffic()

    suspend fun sampleTraffic() {

        // A DeadSystemException from a counter read ends the sample early, so the first pair can
        // already hold new values while the second pair keeps the old ones.
        try {
            when(AppPreferences.networkType){
                0,1 ->{
                    // Mobile: sample, wait a second, sample again
                    txBytes = TrafficStats.getMobileTxBytes()
                    rxBytes = TrafficStats.getMobileRxBytes()

                    delay(1000)

                    // The counters are cumulative since boot, so current minus previous is the
                    // number of bytes moved during the delay.
                    lastTxBytes = TrafficStats.getMobileTxBytes()
                    lastRxBytes = TrafficStats.getMobileRxBytes()

                }
                -1,3 -> {
                    txBytes = 0
                    rxBytes = 0

                    lastTxBytes = 0
                    lastRxBytes = 0

                    delay(1000L)
                }
                2 -> {
                    // Wi-Fi: sample total traffic, wait a second, sample again
                    txBytes = TrafficStats.getTotalTxBytes()
                    rxBytes = TrafficStats.getTotalRxBytes()

                    delay(1000L)

                    lastTxBytes = TrafficStats.getTotalTxBytes()
                    lastRxBytes = TrafficStats.getTotalRxBytes()

                }


            }

        }
        catch (e: DeadSystemException){
            // sampling is skipped
        }

    }
}
