/*
 * Builds per-app lists of data usage and foreground time for a chosen time window. updateTimeRange
 * or updateToToday must run first: they set startTime and endTime and copy both into statsReader,
 * which every byte query here reads. loadAppUsage first sums UsageStatsManager foreground time per
 * package, one day at a time, into usageByPackage. It then gets per-uid byte counts through
 * loadAppList, which splits the cached app entries into four async chunks handled by collectItems,
 * and finally joins the two sets of figures by package name into display items. getTopThreeApps
 * reuses the same byte list with all three categories enabled.
 */
package app.data

import android.app.usage.UsageStatsManager
import android.content.Context
import android.util.Log
import app.usage.AppUsageUiItem
import app.usage.UsageAngles
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AppUsageTracker(
    val context: Context,
    private val appInfoProvider: AppsRepository?
) {

    private val logTag = "KKKK4439${AppUsageTracker::class.java.simpleName}"

    val statsReader = NetworkUsageQuery(context)
    private val iconLoader = AppInfoRepository(context, appInfoProvider)
    private val logger = NetworkTypeUtils()

    val calendar: Calendar = Calendar.getInstance()
    private val usageStatsManager: UsageStatsManager =
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

    /**
     * Per-package foreground totals, cleared at the start of each loadAppUsage call and filled by
     * its daily loop; each package appears at most once.
     */
    private val usageByPackage = ArrayList<AppUsageData>()
    /**
     * Cached entry list from appInfoProvider, fetched again only while it is null or empty;
     * collectItems indexes into it directly.
     */
    private var appEntries: List<AppEntry>? = null
    var startTime: Long = 0
    var endTime: Long = 0

    /**
     * Sets the window from the operator: 0 runs from local midnight today to midnight tomorrow,
     * while 1, 2 and 3 run from 7 days, 30 days and one year ago up to now. Any other value leaves
     * the calendar at now, so startTime equals endTime. Example: called at 15:30, operator 0 gives
     * 00:00 to 00:00 of the next day, so endTime lies in the future.
     */
    fun updateTimeRange(operator: Int) {
        val nowMillis = System.currentTimeMillis()
        calendar.timeInMillis = nowMillis
        endTime = calendar.timeInMillis

        when (operator) {
            0 -> {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                startTime = calendar.timeInMillis
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                endTime = calendar.timeInMillis
            }
            1 -> calendar.add(Calendar.DAY_OF_MONTH, -7)
            2 -> calendar.add(Calendar.DAY_OF_MONTH, -30)
            3 -> calendar.add(Calendar.YEAR, -1)
        }

        if (operator != 0) {
            startTime = calendar.timeInMillis
        }

        // The byte queries in statsReader read these copies, so they follow the new window only
        // from this point on.
        statsReader.startTime = startTime
        statsReader.endTime = endTime

        val startCalendar = Calendar.getInstance().apply { timeInMillis = startTime }
        logger.logWithCalendar(logTag, "Start time1: ", startCalendar)

        val endCalendar = Calendar.getInstance().apply { timeInMillis = endTime }
        logger.logWithCalendar(logTag, "End time1: ", endCalendar)
    }

    /**
     * Returns statsReader's byte total over the current window, formatted by
     * DatabaseAccess.formatBytes with argument 1.
     */
    fun formatTotalTime(): String {
        val total = statsReader.getTotalBytes()
        return DatabaseAccess.formatBytes(1, total)
    }

    fun formatTime(operator: Int): String {
        val usage = getUsageMillis(operator)
        return DatabaseAccess.formatBytes(1, usage)
    }

    /**
     * Returns a byte count, not milliseconds: 0, 1 and 2 select the roaming, foreign roaming and
     * wifi totals from statsReader, and any other value gives 0.
     */
    fun getUsageMillis(operator: Int): Long {
        return when (operator) {
            0 -> statsReader.getRoamingBytes()
            1 -> statsReader.getForeignRoamingBytes()
            2 -> statsReader.getWifiBytes()
            else -> 0L
        }
    }

    /**
     * Takes at most the first three apps after sorting with AppOrderComparator.ASCENDING; a list
     * with fewer than three apps gives a shorter result.
     */
    suspend fun getTopThreeApps(): MutableList<TopApps> {
        val apps = loadAppList(true, true, true)
        apps.sortWith(AppOrderComparator.ASCENDING)

        return ArrayList<TopApps>().apply {
            repeat(minOf(3, apps.size)) {
                add(TopApps(apps[it].icon, apps[it].label))
            }
        }
    }

    suspend fun loadAppUsage(
        includeA: Boolean,
        includeB: Boolean,
        includeC: Boolean
    ): MutableList<AppUsageUiItem> {
        usageByPackage.clear()

        val start2 = Calendar.getInstance().apply { timeInMillis = startTime }
        // The first window is exactly 24 hours after startTime; each later window slides forward
        // by one calendar day.
        val end2 = Calendar.getInstance().apply { timeInMillis = startTime + 86_400_000 }

        // Sum foreground time per package, one day at a time
        do {
            logger.logWithTimestamp(logTag, start2.timeInMillis, "Start time Usage: ")
            logger.logWithTimestamp(logTag, end2.timeInMillis, "End time Usage: ")
            val stats = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                start2.timeInMillis,
                end2.timeInMillis
            )

            stats.forEach { stat ->
                val duration = stat.totalTimeInForeground
                // Linear search by package name: every stat for a package already seen adds to the
                // same total, whether it comes from another day or from several entries in one
                // query.
                val existing = usageByPackage.find { it.appPackage == stat.packageName }
                if (existing == null) {
                    usageByPackage.add(AppUsageData(stat.packageName, duration))
                } else {
                    existing.appTimeUsageInMilliSeconds += duration
                }
            }
            // The do-while queries at least once and stops once the next window would end past
            // endTime. Example: operator 1 gives windows ending 1 to 7 days after startTime, so
            // seven queries; operator 0 gives one.
            start2.timeInMillis = end2.timeInMillis
            end2.add(Calendar.DAY_OF_MONTH, 1)
        } while (end2.timeInMillis <= endTime)

        val apps = loadAppList(includeA, includeB, includeC)
        apps.sortWith(AppOrderComparator.DESCENDING)
        val result = ArrayList<AppUsageUiItem>()
        val totalUsage = statsReader.getTotalBytes()
        for (app in apps) {
            // Apps with no foreground record get "0 s".
            val appTimeUsage = usageByPackage.find{  it.appPackage == app.packageName}?.appTimeUsageInMilliSeconds

            val usageTime = if (appTimeUsage != null) {
                Log.d(logTag, "package = ${app.packageName}, appTimeUsageInMilliSeconds = $appTimeUsage")

                // Only the largest nonzero unit is shown, truncated, with 30-day months. Example:
                // 5,400,000 ms is 5,400 s, then 90 min, then 1 h, so the text is "1 h".
                val seconds = appTimeUsage / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val days = hours / 24
                val months = days / 30

                when {
                    months > 0 -> "$months months"
                    days > 0 -> "$days d"
                    hours > 0 -> "$hours h"
                    minutes > 0 -> "$minutes m"
                    seconds > 0 -> "$seconds s"
                    else -> "0 s"
                }
            } else "0 s"

            val usageText = DatabaseAccess.formatBytes(1, app.totalUsage)

            // Locale.ROOT keeps a dot as the decimal separator. Example: 250 bytes of a 1,000-byte
            // total gives "25.00%".
            val percent = String.format(Locale.ROOT, "%.2f",(app.totalUsage * 100.0) / totalUsage.toDouble())+"%"
            result.add(
                AppUsageUiItem(
                    icon = app.icon,
                    label = app.label,
                    usage = usageText,
                    percent = percent,
                    angles = UsageAngles().apply {
                        // These are fractions of the overall total between 0 and 1, not degrees;
                        // 200 of 1,000 gives 0.2.
                        angles = app.usageA.toFloat() / totalUsage.toFloat()
                        wifi = app.usageB.toFloat() / totalUsage.toFloat()
                        sys = app.usageC.toFloat() / totalUsage.toFloat()
                    },
                    pkgName = app.packageName,
                    pkgUid = app.uid,
                    usageTime = usageTime,
                    packageFlags = app.flag
                )
            )
        }
        return result
    }

    private suspend fun loadAppList(
        includeA: Boolean,
        includeB: Boolean,
        includeC: Boolean
    ): MutableList<AppUsageItem> {
        val results = ArrayList<AppUsageItem>()
        // A null appInfoProvider leaves appEntries null, and the empty list is returned.
        if (appEntries.isNullOrEmpty()) {
            appEntries = appInfoProvider?.getAppEntries()
        }
        val entries = appEntries ?: return results
        val total = entries.size
        // The last chunk takes the remainder. Example: 10 entries give step 2 and the ranges 0-2,
        // 2-4, 4-6 and 6-10; with fewer than four entries step is 0 and the last chunk holds them
        // all.
        val step = total / 4

        // Split the entries into four chunks processed concurrently
        val jobs = coroutineScope {
            // coroutineScope returns only after all four async children finish; a failure in one
            // cancels the others and is rethrown. Because collectItems never suspends, the chunks
            // overlap only on a dispatcher with several threads.
            listOf(
                0 to step,
                step to step * 2,
                step * 2 to step * 3,
                step * 3 to total
            ).map { (from, to) ->
                async { collectItems(from, to, includeA, includeB, includeC) }
            }
        }

        try {
            // Awaiting in list order keeps the results in chunk order; on cancellation the stack
            // trace is printed and whatever was already added is returned.
            val lists = jobs.map { it.await() }
            lists.forEach { list ->
                results.addAll(list)
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
        }

        return results
    }

    private fun collectItems(
        from: Int,
        to: Int,
        includeA: Boolean,
        includeB: Boolean,
        includeC: Boolean
    ): ArrayList<AppUsageItem> {
        // Reads the shared appEntries, so loadAppList must have set it first; entries with no icon
        // are skipped.
        val out = ArrayList<AppUsageItem>()
        for (i in from until to) {
            val entry = appEntries!![i]
            val uid = entry.uid
            val icon = iconLoader.getAppIcon(uid, entry.packageName, entry.flag) ?: continue

            // A disabled category counts as 0.
            val bytesA = if (includeA) statsReader.getRoamingBytesForUid(uid) else 0L
            val bytesB = if (includeB) statsReader.getForeignRoamingBytesForUid(uid) else 0L
            val bytesC = if (includeC) statsReader.getWifiBytesForUid(uid) else 0L

            val total = bytesA + bytesB + bytesC
            // Apps whose combined total is 0 or 1 byte are left out.
            if (total > 1L) {
                out.add(
                    AppUsageItem(
                        packageName = entry.packageName,
                        uid = uid,
                        totalUsage = total,
                        icon = icon,
                        flag = entry.flag,
                        label = entry.label,
                        usageA = bytesA,
                        usageB = bytesB,
                        usageC = bytesC
                    )
                )
            }
        }
        return out
    }

    /**
     * Like operator 0 of updateTimeRange, the start is this day's midnight, but the end is the
     * current time rather than the next midnight.
     */
    fun updateToToday() {
        val now = System.currentTimeMillis()
        calendar.timeInMillis = now
        endTime = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        startTime = calendar.timeInMillis

        val start = startTime
        val end = endTime
        statsReader.startTime = start
        statsReader.endTime = end
    }

    companion object {
        /**
         * Converts a share of a total into degrees of a circle, and a zero total gives 0. Example:
         * 25 of 100 is 25 percent, which is 90 degrees.
         */
        fun toPercentAngle(part: Long, total: Long): Float {
            if (total == 0L) return 0f
            val percentValue = (100 * part).toFloat() / total
            return (360 * percentValue) / 100
        }
    }
}
