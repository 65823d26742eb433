/*
 * Works out a data plan's current billing period, its byte limit and how much of it has been used,
 * and turns that into list and notification models. buildPlanSummary computes startDate and
 * endDate from the plan's recurrence, sets dataLimitText and dataLimitInBytes, then calls
 * calculateDataUsage. calculateDataUsage queries NetworkUsageQuery over that window and subtracts
 * the bytes of the plan's zero-rated apps. buildDisplayModel wraps buildPlanSummary and reads
 * endDate afterwards for the renewal date. All results pass through the mutable fields, so each
 * build overwrites the previous one's values.
 */
package app.data

import android.content.Context
import android.content.pm.PackageManager
import app.notification.NotificationWithPlanData
import dataplan.DataPlanInfo
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.database.MyDatabase
import ui.ListItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DataPlanUsageRepository(val context: Context) {
    
    /**
     * One query object is reused for every plan. calculateDataUsage overwrites its startTime and
     * endTime window on each call.
     */
    val usageQuery = NetworkUsageQuery(context)
    val networkHelper = NetworkTypeUtils()

    /**
     * These fields are the shared outputs of the last build. Each buildPlanSummary call overwrites
     * all of them, and the getters in buildDisplayModel read them back only after that call
     * returns.
     */
    var dataLimitText = ""
    var dataLimitInBytes = 0L
    var validityText = ""
    var planTypeText = ""
    var totalDataUsed = ""
    var usedBytes = 0L
    var remainingData = ""
    var usedPercentage = 0f
    /**
     * startDate and endDate are epoch-millisecond bounds of the plan's current period. They are
     * set in buildPlanSummary before the usage query uses them.
     */
    var startDate = 0L
    var endDate = 0L

    // Sum the data used in the given period and derive the used and remaining texts
    suspend fun calculateDataUsage(
        networkType: Int,
        startTime: Long,
        endTime: Long,
        zenvoZaAppCount: Int,
        planId: Int
    ) {
        // Calendar set to the period bounds; not used further
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTime
        Calendar.getInstance()
        calendar.timeInMillis = endTime

        // The window must be set before any query below. This includes the per-UID queries for
        // zero-rated apps, which read the same startTime and endTime fields.
        usageQuery.startTime = startTime
        usageQuery.endTime = endTime

        // Get base usage based on network type
        usedBytes = when (networkType) {
            // Type 0 sums mobile buckets flagged as not roaming, 1 sums mobile roaming buckets and
            // 2 sums Wi-Fi buckets. Any other type starts from 0.
            0 -> usageQuery.getRoamingBytes()
            1 -> usageQuery.getForeignRoamingBytes()
            2 -> usageQuery.getWifiBytes()
            else -> 0L
        }

        // Take off the usage of the plan's zero-rated apps
        if (zenvoZaAppCount > 0) {
            // The database is opened only when the plan reports zero-rated apps. Each app counts its
            // bytes on the plan's network type over the same window, which are taken off.
            val database = MyDatabase.getAppDatabaseInstanceOrRecreate(context.applicationContext)
            val zenvoZaApps = database.zenvoZaAppDao().getZenvoZaApps(planId)

            for (app in zenvoZaApps) {
                try {
                    // The package name is resolved to its UID on each call. An app that is no
                    // longer installed throws NameNotFoundException and is simply left out of the
                    // subtraction.
                    val packageInfo = context.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                    val appUid = packageInfo.uid

                    val zenvoZaUsage = with(usageQuery) {
                        getBytesForUid(appUid, networkType)
                    }

                    // The app's bytes on the same network type and window are taken off the device
                    // total.
                    usedBytes -= zenvoZaUsage
                } catch (error: PackageManager.NameNotFoundException) {
                    // App not found, skip
                }
            }
        }

        // Format usage text and calculate percentage
        totalDataUsed = MyDatabase.formatDataSize(1, usedBytes)

        // This relies on dataLimitInBytes already being set by buildPlanSummary. With a limit of 0
        // (unlimited or unknown unit), any positive usage lands here, giving "0 KB" remaining.
        if (usedBytes > dataLimitInBytes) {
            remainingData = "0 KB"
            // An unlimited plan (a limit of 0) keeps an empty bar.
            usedPercentage = if (dataLimitInBytes > 0L) 1f else 0f
        } else {
            remainingData = MyDatabase.formatDataSize(1, dataLimitInBytes - usedBytes)
            // For a 1 GB limit (1073741824 bytes) and 268435456 bytes used, this gives 0.25. The
            // remaining text is formatted from 805306368 bytes.
            usedPercentage = usedBytes.toFloat() / dataLimitInBytes
        }
    }
    
    // Build the complete data plan summary with calculations
    suspend fun buildPlanSummary(plan: DataPlanInfo): ListItem {
        // The calendar starts at the current time, so each branch below moves only the fields it
        // sets.
        val calendar = Calendar.getInstance()
        
        val networkType = plan.networkType
        // This flag decides both the limit calculation and the isLimitedPlan value carried into
        // the list item.
        val hasDataLimit = plan.dataLimitValues.isLimitedData
        
        // Work out the plan period based on plan type
        if (plan.isRecurringPlan) {
            when (plan.durationType) {
                0 -> { // Daily
                    validityText = context.getString(R.string.per_day)
                    planTypeText = context.getString(R.string.daily_plan)
                    
                    val dailyPlan = plan.dailyRecurringPlan
                    // Milliseconds keep their current value. For a 06:30 start, a call at 05:00
                    // gives yesterday 06:30 to today 06:30, and a call at 08:00 gives today 06:30
                    // to tomorrow 06:30.
                    calendar.set(Calendar.HOUR_OF_DAY, dailyPlan.startTimeHour)
                    calendar.set(Calendar.MINUTE, dailyPlan.startTimeMinute)
                    calendar.set(Calendar.SECOND, 0)
                    
                    if (System.currentTimeMillis() < calendar.timeInMillis) {
                        endDate = calendar.timeInMillis
                        calendar.add(Calendar.DATE, -1)
                        startDate = calendar.timeInMillis
                    } else {
                        startDate = calendar.timeInMillis
                        calendar.add(Calendar.DATE, 1)
                        endDate = calendar.timeInMillis
                    }
                }
                1 -> { // Weekly
                    validityText = context.getString(R.string.per_week)
                    planTypeText = context.getString(R.string.weekly_plan)
                    
                    val weeklyPlan = plan.weeklyRecurringPlan
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    // The start day is set within the calendar's current week. If startDay is
                    // Monday and today is Wednesday, Monday 00:00 has passed, so the period runs
                    // to the next Monday. If that day is still ahead, the period ends on it and
                    // begins seven days earlier.
                    calendar.set(Calendar.DAY_OF_WEEK, weeklyPlan.startDay)
                    startDate = calendar.timeInMillis
                    
                    if (startDate < System.currentTimeMillis()) {
                        calendar.add(Calendar.DAY_OF_WEEK, 7)
                        endDate = calendar.timeInMillis
                    } else {
                        endDate = startDate
                        calendar.add(Calendar.DAY_OF_WEEK, -7)
                        startDate = calendar.timeInMillis
                    }
                }
                2 -> { // Monthly
                    validityText = context.getString(R.string.per_month)
                    planTypeText = context.getString(R.string.monthly_plan)
                    
                    val monthlyPlan = plan.monthlyRecurringPlan
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    // With startDay 15, a call on the 10th gives the 15th of last month to the
                    // 15th of this month. A call on the 20th gives this month's 15th to next
                    // month's 15th.
                    calendar.set(Calendar.DATE, monthlyPlan.startDay)
                    startDate = calendar.timeInMillis
                    
                    if (System.currentTimeMillis() < startDate) {
                        endDate = startDate
                        calendar.add(Calendar.MONTH, -1)
                        startDate = calendar.timeInMillis
                    } else {
                        calendar.add(Calendar.MONTH, 1)
                        endDate = calendar.timeInMillis
                    }
                }
                3 -> { // Custom
                    val customPlan = plan.customRecurringPlan
                    val daysText = "/${customPlan.cycleDuration} days"
                    validityText = daysText
                    planTypeText = context.getString(R.string.custom_plan)
                    
                    calendar.timeInMillis = System.currentTimeMillis()
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    // Stepping begins from startDay in the current month and moves in
                    // cycleDuration-day steps. A positive cycleDuration is needed for the loop
                    // below to reach the present.
                    calendar.set(Calendar.DATE, customPlan.startDay)
                    
                    val cycleDuration = customPlan.cycleDuration
                    startDate = calendar.timeInMillis
                    
                    // The loop stops at the first boundary at or after now, which becomes the
                    // period's end. With startDay 1 and a 10-day cycle on the 25th of a 31-day
                    // month, the boundaries run 11th, 21st, 31st, so the period is the 21st to the
                    // 31st.
                    if (System.currentTimeMillis() > startDate) {
                        calendar.add(Calendar.DATE, cycleDuration)
                        startDate = calendar.timeInMillis
                        
                        while (System.currentTimeMillis() > startDate) {
                            calendar.add(Calendar.DATE, cycleDuration)
                            startDate = calendar.timeInMillis
                        }
                    }
                    
                    // If startDay was still ahead this month, no stepping happened. The period
                    // then ends on that day and starts cycleDuration days before it.
                    endDate = startDate
                    calendar.add(Calendar.DATE, -cycleDuration)
                    startDate = calendar.timeInMillis
                }
                4 -> { // Every 3 months
                    validityText = context.getString(R.string.per_3_month)
                    planTypeText = context.getString(R.string._3_months_plan)
                    
                    val threeMonthPlan = plan.threeMonthsRecurringPlan
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    // This cycle is counted as 90 days, not three calendar months. With startDay
                    // 5, a call on the 3rd gives an end on the 5th and a start 90 days earlier.
                    calendar.set(Calendar.DATE, threeMonthPlan.startDay)
                    startDate = calendar.timeInMillis
                    
                    if (System.currentTimeMillis() < startDate) {
                        endDate = startDate
                        calendar.add(Calendar.DATE, -90)
                        startDate = calendar.timeInMillis
                    } else {
                        calendar.add(Calendar.DATE, 90)
                        endDate = calendar.timeInMillis
                    }
                }
            }
        } else {
            // Non-recurring plan
            validityText = context.getString(R.string.blank_string)
            planTypeText = context.getString(R.string.non_recurring_plan)
            
            val nonRecurringPlan = plan.nonRecurringPlan
            // The plan's stored start and end values are used directly as the millisecond bounds,
            // with no calendar arithmetic.
            startDate = nonRecurringPlan.startDay.toLong()
            endDate = nonRecurringPlan.endDay.toLong()
        }
        
        // Calendars set to the period bounds; not used further
        Calendar.getInstance().apply { timeInMillis = startDate }
        Calendar.getInstance().apply { timeInMillis = endDate }
        
        // Calculate data limit text and limit in bytes
        if (hasDataLimit) {
            // Limited plan
            val dataLimit = plan.dataLimitValues
            val limitValue = dataLimit.dataLimitValue
            val limitUnit = dataLimit.dataLimitUnit
            val unitText = when (limitUnit) {
                0 -> "MB"
                1 -> "GB"
                else -> ""
            }
            dataLimitText = "$limitValue $unitText"
            // MB multiplies by 1048576 and GB by 1073741824. For example, 1.5 GB becomes
            // 1610612736 bytes. An unknown unit gives a text with no unit and a limit of 0.
            dataLimitInBytes = when (limitUnit) {
                0 -> (limitValue.toFloat() * 1048576).toLong()
                1 -> (limitValue.toFloat() * 1073741824).toLong()
                else -> 0L
            }
        } else {
            // Unlimited plan
            dataLimitText = context.getString(R.string.unlimited)
            // A zero limit makes calculateDataUsage report a percentage of 0 whenever some data
            // has been used.
            dataLimitInBytes = 0L
        }
        
        // Calculate actual data usage
        calculateDataUsage(networkType, startDate, endDate, plan.numberOfZenvoZaApps, plan.planId)
        
        // Get network type icon
        val diagramImage = when (networkType) {
            // Only type 1 and type 2 have their own icons. Type 0 and every other value get the
            // mobile icon.
            1 -> R.drawable.network_roaming
            2 -> R.drawable.network_wifi
            else -> R.drawable.network_mobile // Default to mobile
        }
        
        // Return the plan list item
        return ListItem(
            plan.planId,
            plan.planName,
            dataLimitText,
            validityText,
            planTypeText,
            totalDataUsed,
            remainingData,
            usedPercentage,
            hasDataLimit,
            diagramImage
        )
    }
    
    // Build the plan data for display, with network label and renewal date
    suspend fun buildDisplayModel(plan: DataPlanInfo): NotificationWithPlanData {
        // Besides building the summary, this call sets endDate on this instance, which the renewal
        // date below reads.
        val summary = buildPlanSummary(plan)
        
        val dataLimit = if (summary.isLimitedPlan) {
            summary.dataLimit
        } else {
            context.getString(R.string.unlimited)
        }
        val networkLabel = NetworkTypeUtils.getNetworkTypeLabel(context, plan.networkType)
        // The period's end in milliseconds is formatted as weekday, short month and day in
        // English, for example "Mon Jan 5".
        val renewalDate = SimpleDateFormat("E MMM d", Locale.ENGLISH).format(endDate)
        return NotificationWithPlanData(
            summary.planId,
            dataLimit,
            summary.validity,
            summary.totalDataUsed,
            summary.remainingData,
            networkLabel,
            renewalDate,
            summary.isLimitedPlan
        )
    }
}
