/*
 * Reads data usage from the platform's NetworkStatsManager as summed transmitted plus received
 * bytes over one shared time window. Callers set startTime and endTime first, and every query uses
 * them. Whole-device methods sum all Wi-Fi buckets, or mobile buckets split by their roaming flag.
 * Per-UID methods apply the same filters plus a UID match, and getBytesForUid picks one by plan
 * network type. A single Bucket instance is refilled by each read across all methods.
 */
package app.data

import android.app.usage.NetworkStats
import android.content.Context
import android.net.ConnectivityManager

// Data usage query using NetworkStatsManager
class NetworkUsageQuery(context: Context) {
    
    val networkStatsManager: android.app.usage.NetworkStatsManager = 
        context.getSystemService(Context.NETWORK_STATS_SERVICE) as android.app.usage.NetworkStatsManager
    
    /**
     * Bounds in epoch milliseconds, passed unchanged to every querySummary call. Both start at 0
     * until a caller sets them.
     */
    var startTime: Long = 0L
    var endTime: Long = 0L
    
    /**
     * Each getNextBucket call overwrites this object's fields, so its values are read immediately
     * after the call.
     */
    val bucket: NetworkStats.Bucket = NetworkStats.Bucket()
    
    /**
     * Get WiFi data usage for a specific UID
     */
    fun getWifiBytesForUid(targetUid: Int): Long {
        var totalBytes = 0L
        
        try {
            // Wi-Fi is queried with an empty subscriber ID. Only buckets whose uid equals the
            // target add to the total.
            val statsSummary = networkStatsManager.querySummary(
                ConnectivityManager.TYPE_WIFI, 
                "", 
                startTime, 
                endTime
            )
            
            while (statsSummary.hasNextBucket()) {
                try {
                    statsSummary.getNextBucket(bucket)
                    if (bucket.uid == targetUid) {
                        totalBytes += bucket.txBytes + bucket.rxBytes
                    }
                } catch (error: Exception) {
                    // A failure reading one bucket ends the scan and returns the bytes counted so
                    // far.
                    return totalBytes
                }
            }
            statsSummary.close()
        } catch (exception: Exception) {
            // Handle error silently
        }
        
        // If querySummary itself throws, the outer catch leaves the total at 0.
        return totalBytes
    }
    
    /**
     * Get mobile data usage outside roaming for a specific UID
     */
    fun getRoamingBytesForUid(targetUid: Int): Long {
        var totalBytes = 0L
        
        try {
            val statsSummary = networkStatsManager.querySummary(
                ConnectivityManager.TYPE_MOBILE, 
                null, 
                startTime, 
                endTime
            )
            
            while (statsSummary.hasNextBucket()) {
                try {
                    statsSummary.getNextBucket(bucket)
                    // Only buckets that match the UID and are marked ROAMING_NO count. A bucket
                    // with tx 1000 and rx 4000 adds 5000.
                    if (bucket.uid == targetUid && bucket.roaming == NetworkStats.Bucket.ROAMING_NO) {
                        totalBytes += bucket.txBytes + bucket.rxBytes
                    }
                } catch (error: Exception) {
                    return totalBytes
                }
            }
            statsSummary.close()
        } catch (exception: Exception) {
            // Handle error silently
        }
        
        return totalBytes
    }
    
    /**
     * Get roaming mobile data usage for a specific UID
     */
    fun getForeignRoamingBytesForUid(targetUid: Int): Long {
        var totalBytes = 0L
        
        try {
            val statsSummary = networkStatsManager.querySummary(
                ConnectivityManager.TYPE_MOBILE, 
                null, 
                startTime, 
                endTime
            )
            
            while (statsSummary.hasNextBucket()) {
                try {
                    statsSummary.getNextBucket(bucket)
                    // This is the same mobile query as above, keeping only ROAMING_YES buckets for
                    // the target UID.
                    if (bucket.roaming == NetworkStats.Bucket.ROAMING_YES && bucket.uid == targetUid) {
                        totalBytes += bucket.txBytes + bucket.rxBytes
                    }
                } catch (error: Exception) {
                    return totalBytes
                }
            }
            statsSummary.close()
        } catch (exception: Exception) {
            // Handle error silently
        }
        
        return totalBytes
    }
    
    /**
     * One uid's bytes on a plan's network type: 0 is roaming, 1 is foreign roaming, 2 is Wi-Fi, and any other value
     * gives 0, as for the whole device.
     */
    fun getBytesForUid(targetUid: Int, networkType: Int): Long = when (networkType) {
        0 -> getRoamingBytesForUid(targetUid)
        1 -> getForeignRoamingBytesForUid(targetUid)
        2 -> getWifiBytesForUid(targetUid)
        else -> 0L
    }

    // Mobile data usage outside roaming
    fun getRoamingBytes(): Long {
        var totalBytes = 0L
        try {
            // This is a whole-device total of mobile buckets not marked as roaming, with no UID
            // filter. Query errors give 0.
            val statsSummary = networkStatsManager.querySummary(
                ConnectivityManager.TYPE_MOBILE,
                null,
                startTime,
                endTime
            )
            while (statsSummary.hasNextBucket()) {
                try {
                    statsSummary.getNextBucket(bucket)
                    if (bucket.roaming == NetworkStats.Bucket.ROAMING_NO) {
                        totalBytes += bucket.txBytes + bucket.rxBytes
                    }
                } catch (error: Exception) {
                    return totalBytes
                }
            }
            statsSummary.close()
        } catch (exception: Exception) {
        }
        return totalBytes
    }

    // Roaming mobile data usage
    fun getForeignRoamingBytes(): Long {
        var totalBytes = 0L
        try {
            val statsSummary = networkStatsManager.querySummary(
                ConnectivityManager.TYPE_MOBILE,
                null,
                startTime,
                endTime
            )
            while (statsSummary.hasNextBucket()) {
                try {
                    statsSummary.getNextBucket(bucket)
                    if (bucket.roaming == NetworkStats.Bucket.ROAMING_YES) {
                        totalBytes += bucket.txBytes + bucket.rxBytes
                    }
                } catch (error: Exception) {
                    return totalBytes
                }
            }
            statsSummary.close()
        } catch (exception: Exception) {
        }
        return totalBytes
    }
    
    /**
     * Three separate queries run over the same window. Mobile data is read twice, split by roaming
     * flag, and then Wi-Fi is added.
     */
    fun getTotalBytes(): Long {
        return getRoamingBytes() + getForeignRoamingBytes() + getWifiBytes()
    }
    
    fun getWifiBytes(): Long {
        var totalBytes = 0L
        try {
            val statsSummary = networkStatsManager.querySummary(
                ConnectivityManager.TYPE_WIFI, 
                "", 
                startTime, 
                endTime
            )
            
            while (statsSummary.hasNextBucket()) {
                try {
                    statsSummary.getNextBucket(bucket)
                    // Every Wi-Fi bucket counts, regardless of UID or roaming flag.
                    totalBytes += bucket.txBytes + bucket.rxBytes
                } catch (error: Exception) {
                    error.printStackTrace()
                    return totalBytes
                }
            }
            statsSummary.close()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        
        return totalBytes
    }
}
