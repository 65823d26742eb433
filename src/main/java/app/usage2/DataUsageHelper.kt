/*
 * Builds the models for two views: a summary of the first stored data plan, and today's device
 * usage split into Wi-Fi, mobile and other with percentages. Call init(true) before
 * fetchPlanAnalysis and init(false) before getDataUsage, since each fetch uses lateinit fields
 * that only one branch sets. Both fetch methods toggle the shared flipState between 0 and 1 and
 * return it as currentDisplayedChildIndex.
 */
package app.usage2

import android.content.Context
import android.util.Log
import app.data.AppUsageTracker
import app.data.DataPlanUsageRepository
import app.core2.PlanRepository
import app.ui.lambda.ViewSnapshot
import app.ui.lambda.UsageSlice
import app.ui.lambda.LoadedView
import app.util.formatBytes
import oh.mypackage.hasnoname.database.MyDatabase

class DataUsageHelper(private val context: Context) {

    private val TAG = javaClass.simpleName

    /**
     * Shared by both fetch methods, so calls to either one flip the same value.
     */
    var flipState: Int = 0

    lateinit var dataUsageUtil: AppUsageTracker
    lateinit var planAnalysisUtil: DataPlanUsageRepository
    lateinit var repository: PlanRepository

    fun init(refreshList: Boolean) {
        if (refreshList) {
            val planDao = MyDatabase.getDatabase(context.applicationContext).planDao()
            repository = PlanRepository(planDao)
            planAnalysisUtil = DataPlanUsageRepository(context)
        } else {
            dataUsageUtil = AppUsageTracker(context, null)
        }
    }

    suspend fun fetchPlanAnalysis(): LoadedView {
        val plans = repository.getDataPlans()
        Log.d(TAG, " viewflipper $flipState")
        // Toggled before the empty check, so an empty plan list still flips the view.
        flipState = if (flipState == 0) 1 else 0
        if (plans.isEmpty()) return LoadedView(currentDisplayedChildIndex = flipState)
        // Only the first plan in the list is summarised.
        val model = planAnalysisUtil.buildPlanSummary(plans[0])
        return LoadedView(model.title, model.subtitle, model.usage, model.limit, model.remaining, model.percent, flipState)
    }

    fun getDataUsage(): ViewSnapshot {
        // Moves the tracker to today before any totals are read.
        dataUsageUtil.updateToToday()
        val deviceUsageLong = dataUsageUtil.statsReader.getTotalBytes()
        flipState = if (flipState == 0) 1 else 0

        // A zero total returns placeholder slices and avoids dividing by zero below.
        if (deviceUsageLong == 0L) return ViewSnapshot(totalUsage = "0.0 KB", wifiSlice = UsageSlice("0.0 KB", 0),
            mobileSlice = UsageSlice("0.0 KB", 0), otherSlice = UsageSlice("0.0 KB", 0), currentDisplayedChildIndex = flipState)

        // usage types: 2 = Wi-Fi, 0 = mobile, 1 = other
        val wifiUsageLong = dataUsageUtil.getUsageMillis(2)
        val mobileUsageLong = dataUsageUtil.getUsageMillis(0)
        val otherUsageLong = dataUsageUtil.getUsageMillis(1)

        Log.d(TAG, "wifiUsageLong = $wifiUsageLong, mobileUsageLong = $mobileUsageLong")
        Log.d(TAG, "deviceUsageLong = $deviceUsageLong")

        // Float division keeps fractions, so Wi-Fi 750 of 1000 bytes gives 0.75 * 100 = 75; toInt
        // truncates, so the three percentages can add up to less than 100.
        val total = deviceUsageLong.toFloat()
        return ViewSnapshot(formatBytes(1, deviceUsageLong), wifiSlice = UsageSlice(formatBytes(1, wifiUsageLong), ((wifiUsageLong / total) * 100).toInt()),
            mobileSlice = UsageSlice(formatBytes(1, mobileUsageLong), ((mobileUsageLong / total) * 100).toInt()),
            otherSlice = UsageSlice(formatBytes(1, otherUsageLong), ((otherUsageLong / total) * 100).toInt()), currentDisplayedChildIndex = flipState)
    }
}
