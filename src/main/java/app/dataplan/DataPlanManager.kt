/*
 * Gathers home-screen data from the plan repository, the per-plan app table in MyDatabase and the
 * usage tracker, and caches the result in HomeScreenStore. getPlanSummary is the entry point: it
 * builds the status message, then the total usage, then the plan list, and wraps them in a
 * HomeScreenState. The tracker's time range is shared mutable state: the status message moves it
 * to today or to the first plan's cycle, and getTotalUsage2 calls updateTimeRange before reading
 * anything.
 */
package app.dataplan

import android.content.Context
import android.util.Log
import android.content.pm.PackageManager
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.database.MyDatabase
import app.data.AppUsageTracker
import app.data.DataPlanUsageRepository
import app.data.NetworkTypeUtils
import app.tips.DataSavingTipsDao
import planrepository.DataPlanInfoRepository
import dataplan.DataPlanInfo
import zeroratedapps.AppInfo
import homestate.HomeScreenState
import homestate.TotalUsage
import homestore.HomeScreenStore

class DataPlanManager(
    private val dataPlanInfoRepository: DataPlanInfoRepository,
    private val dataSavingTipsRepository: DataSavingTipsDao,
    private val planAnalysisUtil: DataPlanUsageRepository,
    private val dataUsageUtil: AppUsageTracker
) {
    private val TAG = DataPlanManager::class.java.simpleName

    /**
     * Usage calculator
     */
    val usageCalculator = NetworkTypeUtils()

    /**
     * Builds one summary per stored plan through buildPlanSummary, in repository order; no plans
     * gives an empty list.
     */
    suspend fun getAllPlans2(): List<DataPlanDisplaySummary> {
        Log.d(TAG, "getAllPlans()")
        val dataPlanInfoList: List<DataPlanInfo> = dataPlanInfoRepository.getAllPlans()
        val resultDisplaySummaryList: MutableList<DataPlanDisplaySummary
                > = mutableListOf()
        for (i in dataPlanInfoList.indices) {
            resultDisplaySummaryList.add(
                planAnalysisUtil!!.buildPlanSummary(dataPlanInfoList[i])
            )
        }
        return resultDisplaySummaryList
    }

    suspend fun getDataPlanStatusMessage2(
        context: Context
    ): String {
        Log.d(TAG, "getDataPlanStatusMessage()")
        val dataPlanInfoList: List<DataPlanInfo> = dataPlanInfoRepository.getAllPlans()

        // With no plans, updateToToday runs before formatTotalTime so the message reports today's
        // figure, and the tracker is left on today's range.
        if (dataPlanInfoList.isEmpty()) {
            // No plan - show today's total usage
            dataUsageUtil.updateToToday()
            return "${context.getString(R.string.todays_total_usage_is)} ${dataUsageUtil.formatTotalTime()}"
        }

        // Active plan exists, continue with plan logic
        planAnalysisUtil.buildDisplayModel(dataPlanInfoList.get(0))
        val cycleStart = planAnalysisUtil.startDate
        val cycleEnd = planAnalysisUtil.endDate
        val dataLimit = planAnalysisUtil.dataLimitInBytes
        val networkType = dataPlanInfoList[0].networkType

        val zenvoZaAppDao = MyDatabase.getInstance(context.applicationContext)
            .zenvoZaAppDao()
        val planId = dataPlanInfoList[0].planId
        val zenvoZaAppList: List<AppInfo> =
            zenvoZaAppDao.getAppsForPlan(planId)
        // uids of the zero rated apps that are installed
        val zenvoZaAppUids = mutableListOf<Int>()
        // Maps each listed package to its installed uid. A NameNotFoundException means the package
        // is not installed, so it is skipped and adds no zero-rated usage.
        for (i in zenvoZaAppList.indices) {
            try {
                val appInfo = context.packageManager.getApplicationInfo(
                    zenvoZaAppList[i].packageName, PackageManager.GET_META_DATA
                )
                zenvoZaAppUids.add(appInfo.uid)
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }

        // Configure the usage time range to the plan cycle
        dataUsageUtil.startTime = cycleStart
        dataUsageUtil.endTime = cycleEnd

        // Get total data used in the cycle for the plan's network type
        val cycleDataUtil = dataUsageUtil.statsReader
        cycleDataUtil.startTime = cycleStart
        cycleDataUtil.endTime = cycleEnd
        val mobileDataTotalUsage = dataUsageUtil.getUsageMillis(networkType)
        // get zero rated usage since start of cycle
        val zenvoZaTotalUsage =
            usageCalculator.sumZenvoZaUsage(
                zenvoZaAppUids,
                dataUsageUtil,
                networkType
            )
        // data used except zero rated apps
        val dataUsed = mobileDataTotalUsage - zenvoZaTotalUsage
        // Usage net of zero-rated apps is graded only for limited plans, and unlimited plans
        // always read good. With a 1000-byte limit the threshold is (1000 * .8).toLong() = 800. A
        // usage of 799 reads good, 800 to 999 reads depleted, and 1000 or more reads exhausted.
        return if (dataPlanInfoList[0].dataLimitValues.isLimited) {
            if (dataUsed >= dataLimit) {
                context.getString(R.string.your_data_plan_is_exhausted)
            } else if (dataUsed >= (dataLimit * .8)
                    .toLong()
            ) {
                context.getString(R.string.your_data_plan_is_getting_depleted)
            } else {
                context.getString(R.string.your_data_plan_looking_good)
            }
        } else {
            context.getString(R.string.your_data_plan_looking_good)
        }
    }

    /**
     * The range is set from intervalId before any figure is read. The results of formatTime with
     * 0, 1 and 2 are stored as mobile, roaming and Wi-Fi.
     */
    suspend fun getTotalUsage2(intervalId: Int): TotalUsage {
        Log.d(TAG, "getTotalUsage() intervalId = $intervalId")
        dataUsageUtil.updateTimeRange(intervalId)

        val totalUsage = dataUsageUtil.formatTotalTime()
        val mobileDataUsage = dataUsageUtil.formatTime(0)
        val roamingDataUsage = dataUsageUtil.formatTime(1)
        val wifiDataUsage = dataUsageUtil.formatTime(2)
        val top3Apps = dataUsageUtil.getTopThreeApps()

        return TotalUsage(
            intervalId = intervalId,
            totalUsage = totalUsage,
            mobileData = mobileDataUsage,
            roamingData = roamingDataUsage,
            wifiData = wifiDataUsage,
            topAppsList = top3Apps
        )
    }

    /** The splash's name for [getPlanSummary]. */
    suspend fun load(context: Context?, isFromSplashScreen: Boolean): HomeScreenState =
        getPlanSummary(context!!, isFromSplashScreen)

    suspend fun getPlanSummary(
        context: Context,
        isFromSplashScreen: Boolean,
    ): HomeScreenState {
        // When getString returns null, the elvis operator supplies the same default as the lookup.
        val aaUnitID =
            context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
                .getString("AdMobNativeAdUnit", "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
                ?: "YOUR_ADMOB_NATIVE_AD_UNIT_ID"

        // The splash path always recomputes with interval 0 and sets dataPreparedInSplashScreen.
        if (isFromSplashScreen) {
            val dataPlanStatusMessage = getDataPlanStatusMessage2(context)
            val totalUsage = getTotalUsage2(0)
            val dataPlansList = getAllPlans2()

            HomeScreenStore.state = HomeScreenState(
                dataPlanStatusMessage = dataPlanStatusMessage,
                totalUsage = totalUsage,
                dataPlansList = dataPlansList,
                dataPreparedInSplashScreen = true,
                nativeAdUnitId = aaUnitID
            )
            return HomeScreenStore.state
        } else {
            // The first non-splash call after the splash returns the stored state and clears only
            // the flag. Later calls take the recompute branch.
            if (HomeScreenStore.state.dataPreparedInSplashScreen) {
                HomeScreenStore.state = HomeScreenStore.state.copy(
                    dataPreparedInSplashScreen = false
                )
                return HomeScreenStore.state
            } else {
                val dataPlanStatusMessage = getDataPlanStatusMessage2(context)
                // Keeps the interval from the stored state instead of going back to 0.
                val currentInterval = HomeScreenStore.state.totalUsage.intervalId
                val totalUsage = getTotalUsage2(currentInterval)
                val dataPlansList = getAllPlans2()
                HomeScreenStore.state = HomeScreenState(
                    dataPlanStatusMessage = dataPlanStatusMessage,
                    totalUsage = totalUsage,
                    dataPlansList = dataPlansList,
                    dataPreparedInSplashScreen = false,
                    nativeAdUnitId = aaUnitID
                )
                return HomeScreenStore.state
            }
        }
    }


}
