/*
 * Backs a data-usage screen: it holds the filter choices in one snapshot state and a loading flag
 * in another, and turns them into a usage summary, a per-app list and bucketed traffic charts. The
 * three network toggles in the state (index 0 mobile data, 1 roaming, 2 Wi-Fi) gate the mobile,
 * roaming and Wi-Fi byte queries. computeRange writes a start and end into the repository and its
 * stats reader, and getSummary reads through that reader. Both chart builders start their buckets
 * at repository.startTime and query a fresh NetworkUsageQuery, so computeRange must run first for
 * the charts to match the chosen range. Background work goes through viewModelScope on the Default
 * or IO dispatchers.
 */
package app.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.AppInfoRepository
import app.data.AppUsageTracker
import app.data.NetworkUsageQuery
import app.entries.CustomDate
import app.entries.DataToggle
import app.entries.UsageEntry
import app.formatting.fileSizeFormat
import app.model.ChartData
import app.model.ChartLabel
import app.model.ChartSeries
import app.model.NetworkSelection
import app.model.UiState
import app.model.UsageSummary
import app.model.UserAction
import app.resources.AppColors
import app.result.NoData
import app.snapshot.createSnapshotState
import app.state.EqualityPolicy
import app.subscription.Subscription
import app.tasks.launch
import app.usage.AppUsageUiItem
import com.google.gson.internal.F
import eventloop.CoroutineDispatchers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import oh.mypackage.hasnoname.R

/**
 * Constructor values arrive as strings and are parsed once into the initial state. A null network
 * type or SIM slot becomes 0, a null loading flag becomes false, a null time range becomes "1Y",
 * and a null toggle is enabled. toInt throws on non-numeric text, and toBoolean yields true only
 * for "true" in any letter case.
 */
class DataUsageViewModel(

    val repository: AppUsageTracker,
    state: String?,
    simSlot: String? = null,
    isLoading: String? = null,
    enableMobile: String? = null,
    enableWifi: String? = null,
    enableRoaming: String? = null,
    timeRange: String? = null,
    val id: String? = null,
    val applicationInfo: AppInfoRepository? = null,
    val summaryLabel: String? = null,
    val selectedDay: Int? = null,
    val showFragmentList: Boolean? = false,
    private val subscription: Subscription? = null,

) : ViewModel() {

    /**
     * Single source of the filter choices. The toggle order here fixes the indices 0, 1 and 2 that
     * loadDetails, getSummary and both chart builders read, so reordering them changes which
     * traffic each switch controls.
     */
    private val uiState = createSnapshotState(
        UiState(
            networkType = state?.toInt() ?: 0,
            isLoading = isLoading?.toBoolean() ?: false,
            timeRange = timeRange ?: "1Y",
            networkSelection = NetworkSelection(
                F(
                    DataToggle(
                        resId = R.string.mobile_data, id = 0, enabled = enableMobile?.toBoolean() ?: true,
                    ), DataToggle(
                        resId = R.string.roaming_data, id = 1, enabled = enableRoaming?.toBoolean() ?: true,
                    ), DataToggle(
                        resId = R.string.wifi, id = 2, enabled = enableWifi?.toBoolean() ?: true,
                    )
                ),
                selectedSim = simSlot?.toInt() ?: 0

            )
        ),
        EqualityPolicy
    )
    /**
     * Starts false; checkPermissions reads it to decide whether to skip loading.
     */
    private val progressState = createSnapshotState(false, EqualityPolicy)
    /**
     * menuState and settingsView return this same state object, and isLoading and loadingView
     * return progressState, so a write seen under one name is seen under the other.
     */
    val menuState = uiState
    val isLoading = progressState
    /** The same states under the names the app-usage screen's filter sheet reads. */
    val loadingView get() = progressState
    val settingsView get() = uiState

    fun refreshData(action: UserAction) {
        viewModelScope.launch(CoroutineDispatchers.Default) {
            // Hands the action to NetworkSelectLambda on the Default dispatcher; refreshData
            // returns before that work finishes.
            NetworkSelectLambda(action, this@DataUsageViewModel).run()
        }
    }

    /**
     * Does nothing once progressState is true, which LoadDetailsLambda sets when it has loaded.
     */
    fun checkPermissions(context: Context) {
        val isLoading = progressState.value
        if (isLoading) return
        // Loading runs on the IO dispatcher through LoadDetailsLambda, which receives this view
        // model.
        viewModelScope.launch(CoroutineDispatchers.IO) {
            LoadDetailsLambda(context, this@DataUsageViewModel).run()
        }
    }

    /**
     * With no subscription the callback runs at once on the caller's thread. Otherwise it is
     * launched on the Default dispatcher, so callers must not assume it has run when this returns.
     */
    fun runWhenSubscribed(onSubscribed: () -> Unit) {
        if (subscription == null) {
            onSubscribed()
            return
        }

        val scope = viewModelScope
        scope.launch(CoroutineDispatchers.Default) {
            onSubscribed()
        }
    }

    override fun onCleared() {
        // Cancels the subscription, if any, before the base class clears the view model.
        subscription?.cancel()
        super.onCleared()
    }

    /**
     * Returns NoData when a day and a summary label were both supplied. Otherwise it asks the
     * repository for per-app usage with the three toggles as they stand in the state at call time.
     */
    suspend fun loadDetails(): List<AppUsageUiItem> {
        if (selectedDay != null && summaryLabel != null) return NoData

        val currentState = uiState.value
        val mobileOn = currentState.networkSelection.toggles[0].enabled
        val roamingOn = currentState.networkSelection.toggles[1].enabled
        val wifiOn = currentState.networkSelection.toggles[2].enabled

        return repository.loadAppUsage(mobileOn, roamingOn, wifiOn)
    }

    /**
     * Each category is 0 when its toggle is off, otherwise read from the repository's stats reader
     * over the window computeRange last set; with a selectedDay, the ForUid variant is called with
     * it. Example: mobile 300, roaming off, Wi-Fi 700 gives total 1000, and each category's angle
     * comes from AppUsageTracker.toPercentAngle of its bytes and that total.
     */
    fun getSummary(): UsageSummary {
        val currentState = uiState.value
        val mobileOn = currentState.networkSelection.toggles[0].enabled
        val roamingOn = currentState.networkSelection.toggles[1].enabled
        val wifiOn = currentState.networkSelection.toggles[2].enabled

        val usageQuery = repository.statsReader
        val day = selectedDay

        val mobile = if (!mobileOn) {
            0L
        } else if (day == null) {
            usageQuery.getRoamingBytes()
        } else {
            usageQuery.getRoamingBytesForUid(day)
        }

        val roaming = if (!roamingOn) {
            0L
        } else if (day == null) {
            usageQuery.getForeignRoamingBytes()
        } else {
            usageQuery.getForeignRoamingBytesForUid(day)
        }

        val wifi = if (!wifiOn) {
            0L
        } else if (day == null) {
            usageQuery.getWifiBytes()
        } else {
            usageQuery.getWifiBytesForUid(day)
        }

        val total = mobile + roaming + wifi

        val circles = F(
            AppUsageTracker.toPercentAngle(mobile, total).let {
                UsageEntry(it, AppColors.mobileColor)
            },
            AppUsageTracker.toPercentAngle(roaming, total).let {
                UsageEntry(it, AppColors.roamingColor)
            },
            AppUsageTracker.toPercentAngle(wifi, total).let {
                UsageEntry(it, AppColors.wifiColor)
            }
        )

        // hasData carries the raw byte total, so zero means nothing was used in the enabled
        // categories; totalAvailable comes from getTotalBytes with no toggle applied.
        return UsageSummary(
            totalData = fileSizeFormat(1, total),
            mobileData = fileSizeFormat(1, mobile),
            roamingData = fileSizeFormat(1, roaming),
            wifiData = fileSizeFormat(1, wifi),
            dataCircles = circles,
            hasData = total,
            totalAvailable = fileSizeFormat(1, usageQuery.getTotalBytes())
        )
    }

    companion object {
        /**
         * Mutates repo.calendar in place and reads each bound from it in order, so every end is
         * reached by moving on from the start just taken. With today the 15th: type 0 gives
         * midnight today to midnight tomorrow, and type 1 gives the 1st of this month to the 1st
         * of the next. Type 2 runs from the 1st two months back to the 1st of next month, three
         * months; type 3 covers six months the same way. Type 4 runs from the 1st eleven months
         * back to the 1st of next month, twelve months.
         */
        fun computeRange(viewModel: DataUsageViewModel, type: Int, date: CustomDate) {
            val repo = viewModel.repository
            val now = System.currentTimeMillis()

            repo.calendar.apply {
                timeInMillis = now

                // Type 5 skips this step because its branch sets every field itself.
                if (type != 5) apply {
                    set(HOUR_OF_DAY, 0)
                    set(MINUTE, 0)
                    set(SECOND, 0)
                    set(MILLISECOND, 0)
                }
            }

            val rangePair: Pair<Long, Long> = when (type) {
                0 -> {
                    val start = repo.calendar.timeInMillis
                    val end = repo.calendar.apply { add(DAY_OF_MONTH, 1) }.timeInMillis
                    start to end
                }

                1 -> {
                    val start = repo.calendar.apply { set(DAY_OF_MONTH, 1) }.timeInMillis
                    val end = repo.calendar.apply { add(MONTH, 1) }.timeInMillis
                    start to end
                }

                2 -> {
                    val start = repo.calendar.apply { add(MONTH, -2); set(DAY_OF_MONTH, 1) }.timeInMillis
                    val end = repo.calendar.apply { add(MONTH, 3) }.timeInMillis
                    start to end
                }

                3 -> {
                    val start = repo.calendar.apply { add(MONTH, -5); set(DAY_OF_MONTH, 1) }.timeInMillis
                    val end = repo.calendar.apply { add(MONTH, 6) }.timeInMillis
                    start to end
                }

                4 -> {
                    val start = repo.calendar.apply { add(YEAR, -1); set(DAY_OF_MONTH, 1); add(MONTH, 1) }.timeInMillis
                    val end = repo.calendar.apply { add(YEAR, 1) }.timeInMillis
                    start to end
                }

                // Calendar.MONTH counts from zero, so date.month is taken as a zero-based month;
                // the range runs from that day's midnight to the next midnight.
                5 -> {
                    val start =
                        repo.calendar.apply {
                            set(YEAR, date.year)
                            set(MONTH, date.month)
                            set(DAY_OF_MONTH, date.day)
                            set(HOUR_OF_DAY, 0)
                            set(MINUTE, 0)
                            set(SECOND, 0)
                            set(MILLISECOND, 0)
                        }.timeInMillis
                    val end = repo.calendar.apply { add(DAY_OF_MONTH, 1) }.timeInMillis
                    start to end
                }

                // Unknown types leave the current range as it is
                else -> repo.startTime to repo.endTime
            }

            // The repository and its stats reader receive the same bounds, and getSummary's
            // queries read the stats reader's copy.
            repo.startTime = rangePair.first
            repo.endTime = rangePair.second

            val s = repo.startTime
            val e = repo.endTime
            val q = repo.statsReader
            q.startTime = s
            q.endTime = e
        }

        /**
         * Splits time from repo.startTime into count buckets of step units of field, queries each
         * bucket's mobile, roaming and Wi-Fi bytes, and keeps the largest bucket total as the
         * chart maximum. View 0 is 24 hours, 1 is 14 half-days (seven days), 2 is 30 days and 3 is
         * 12 months; any other view gives empty series and a zero maximum. Each end becomes the
         * next start, so the buckets are contiguous.
         */
        fun buildTrafficChart(viewModel: DataUsageViewModel, viewType: Int): ChartData {
            // Унфолд флагов
            val settings = viewModel.uiState.value
            val isMobileTraffic = settings.networkSelection.toggles[0].enabled
            val isRoamingTraffic = settings.networkSelection.toggles[1].enabled
            val isWifiTraffic = settings.networkSelection.toggles[2].enabled

            val repo = viewModel.repository
            // A separate query object, so moving its window for each bucket leaves
            // repo.statsReader's range untouched.
            val stats = NetworkUsageQuery(repo.context)

            val mobileUsage = ArrayList<Long>()
            val roamingUsage = ArrayList<Long>()
            val wifiUsage = ArrayList<Long>()
            val labels = ArrayList<ChartLabel>()

            val cal = Calendar.getInstance().apply { timeInMillis = repo.startTime }
            val labelCal = Calendar.getInstance()
            val daySdf = SimpleDateFormat("E", Locale.ENGLISH)
            val monthSdf = SimpleDateFormat("MMM", Locale.ENGLISH)

            val count: Int
            val step: Int

            val field = when (viewType) {
                0 -> {
                    count = 24
                    step = 1
                    Calendar.HOUR_OF_DAY
                }

                1 -> {
                    count = 14
                    step = 12
                    Calendar.HOUR_OF_DAY
                }

                2 -> {
                    count = 30
                    step = 1
                    Calendar.DAY_OF_MONTH
                }

                3 -> {
                    // The month view begins at the 1st of the month after repo.startTime.
                    cal.apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
                    count = 12
                    step = 1
                    Calendar.MONTH
                }

                else -> {
                    count = 0
                    step = 0
                    Calendar.HOUR_OF_DAY
                }
            }

            // Every view except 0 begins at midnight; view 0 keeps the exact start time.
            if (viewType != 0) {
                cal.apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
            }

            var start = cal.timeInMillis
            var maxSpent = 0L
            var labelIndex = 0

            for (i in 0 until count) {
                val end = cal.apply { add(field, step) }.timeInMillis

                stats.apply {
                    startTime = start
                    endTime = end
                }

                val mobile = if (isMobileTraffic) stats.getRoamingBytes() else 0L
                val roaming = if (isRoamingTraffic) stats.getForeignRoamingBytes() else 0L
                val wifi = if (isWifiTraffic) stats.getWifiBytes() else 0L
                val spent = mobile + roaming + wifi

                mobileUsage.add(mobile)
                roamingUsage.add(roaming)
                wifiUsage.add(wifi)
                maxSpent = if (maxSpent < spent) spent else maxSpent

                // Views 1 and 3 place labels at the bucket index. Views 2 and 0 number them
                // consecutively with labelIndex, so their position counts labels, not buckets.
                when (viewType) {
                    3 -> labels.add(ChartLabel(i, monthSdf.format(Date(start))))
                    2 ->
                        if (i == 0) {
                            labels.add(ChartLabel(labelIndex++, monthSdf.format(Date(start))))
                        } else if (i == count - 1) {
                            labels.add(ChartLabel(labelIndex++, monthSdf.format(Date(end))))
                        } else if (i % 8 == 0) {
                            labelCal.timeInMillis = start
                            labels.add(ChartLabel(labelIndex++, i.toString()))
                        }

                    // Every second half-day bucket, so once a day, gets the weekday abbreviation
                    // of its start.
                    1 -> if (i % 2 == 0) labels.add(ChartLabel(i, daySdf.format(Date(start))))
                    else ->
                        if (i % 4 == 0) {
                            // Every fourth hourly bucket gets the bucket start's hour and minute,
                            // shown as plain numbers.
                            labelCal.timeInMillis = start
                            labels.add(ChartLabel(labelIndex++, "${labelCal[Calendar.HOUR_OF_DAY]}:${labelCal[Calendar.MINUTE]}"))
                        }
                }

                start = end
            }

            return ChartData(
                data = ChartSeries(
                    mobile = mobileUsage,
                    wifi = wifiUsage,
                    roaming = roamingUsage
                ),
                max = fileSizeFormat(1, maxSpent),
                labels = labels
            )
        }

        /**
         * Uses the same bucketing as buildTrafficChart with layouts matched to the range types.
         * View 0 is 24 hours, 1 is 30 days, 2 is nine 10-day buckets (90 days), 3 is twelve 15-day
         * buckets (180 days), 4 is 12 months and 5 is 24 hours; other views give empty series. No
         * view moves the start to midnight here, so buckets begin exactly at repo.startTime.
         */
        fun buildTrafficChartByRange(viewModel: DataUsageViewModel, viewType: Int): ChartData {
            // Унфолд флагов
            val settings = viewModel.uiState.value
            val isMobileTraffic = settings.networkSelection.toggles[0].enabled
            val isRoamingTraffic = settings.networkSelection.toggles[1].enabled
            val isWifiTraffic = settings.networkSelection.toggles[2].enabled

            val repo = viewModel.repository
            val stats = NetworkUsageQuery(repo.context)

            val mobileUsage = ArrayList<Long>()
            val roamingUsage = ArrayList<Long>()
            val wifiUsage = ArrayList<Long>()
            val xLabels = ArrayList<ChartLabel>()

            val cal = Calendar.getInstance().apply { timeInMillis = repo.startTime }
            val labelCal = Calendar.getInstance()
            val daySdf = SimpleDateFormat("E", Locale.ENGLISH)
            val monthSdf = SimpleDateFormat("MMM", Locale.ENGLISH)
            val dateSdf = SimpleDateFormat("d", Locale.ENGLISH)

            val count: Int
            val step: Int

            val field = when (viewType) {
                0 -> {
                    count = 24
                    step = 1
                    Calendar.HOUR_OF_DAY
                }

                1 -> {
                    count = 30
                    step = 1
                    Calendar.DAY_OF_MONTH
                }

                2 -> {
                    count = 9
                    step = 10
                    Calendar.DAY_OF_MONTH
                }

                3 -> {
                    count = 12
                    step = 15
                    Calendar.DAY_OF_MONTH
                }

                4 -> {
                    // View 4 begins one month after repo.startTime, keeping its day and time of
                    // day.
                    cal.apply { add(Calendar.MONTH, 1) }
                    count = 12
                    step = 1
                    Calendar.MONTH
                }

                5 -> {
                    count = 24
                    step = 1
                    Calendar.HOUR_OF_DAY
                }

                else -> {
                    count = 0
                    step = 0
                    Calendar.HOUR_OF_DAY
                }
            }

            var start = cal.timeInMillis
            var maxSpent = 0L
            var labelIndex = 0

            for (index in 0 until count) {
                val end = cal.apply { add(field, step) }.timeInMillis

                stats.startTime = start
                stats.endTime = end

                val mobile = if (isMobileTraffic) stats.getRoamingBytes() else 0L
                val roaming = if (isRoamingTraffic) stats.getForeignRoamingBytes() else 0L
                val wifi = if (isWifiTraffic) stats.getWifiBytes() else 0L
                val spent = mobile + roaming + wifi

                mobileUsage.add(mobile)
                roamingUsage.add(roaming)
                wifiUsage.add(wifi)
                maxSpent = if (maxSpent < spent) spent else maxSpent

                // The formatters receive the Long millis directly; DateFormat.format accepts a
                // Number and treats it as milliseconds.
                when (viewType) {
                    4 -> xLabels.add(ChartLabel(index, monthSdf.format(start)))
                    // Half-month buckets alternate between month name and day of month, for
                    // example index 0 gets the month and index 1 the day.
                    3 -> if (index % 2 == 0) xLabels.add(ChartLabel(index, monthSdf.format(start)))
                    else xLabels.add(ChartLabel(index, dateSdf.format(start)))

                    // Ten-day buckets show the month at indices 0, 3 and 6 and the day of month
                    // everywhere else.
                    2 -> if (index % 3 == 0) xLabels.add(ChartLabel(index, monthSdf.format(start)))
                    else xLabels.add(ChartLabel(index, dateSdf.format(start)))
                    1 ->
                        if (index == 0) {
                            xLabels.add(ChartLabel(labelIndex++, monthSdf.format(start)))
                        } else if (index == count - 1) {
                            xLabels.add(ChartLabel(labelIndex++, monthSdf.format(end)))
                        } else if (index % 8 == 0) {
                            labelCal.timeInMillis = start
                            xLabels.add(ChartLabel(labelIndex++, index.toString()))
                        }

                    0 ->
                        if (index % 4 == 0) {
                            labelCal.timeInMillis = start
                            xLabels.add(ChartLabel(labelIndex++, "${labelCal[Calendar.HOUR_OF_DAY]}:${labelCal[Calendar.MINUTE]}"))
                        }

                    // For 24 hourly buckets, index 0 is labelled 00:00 and indices 4 to 20 in
                    // steps of 4 get their start hour. Index 23 gets 24:00 at the next labelIndex
                    // without advancing it, giving label indices 0 to 6.
                    5 ->
                        when {
                            index == 0 -> xLabels.add(ChartLabel(labelIndex++, "00:00"))
                            index == count - 1 -> xLabels.add(ChartLabel(labelIndex, "24:00"))
                            index % 4 == 0 -> {
                                labelCal.timeInMillis = start
                                xLabels.add(ChartLabel(labelIndex++, "${labelCal[Calendar.HOUR_OF_DAY]}:00"))
                            }
                        }
                }

                start = end
            }

            // max is the formatted largest single-bucket total, not the sum over all buckets.
            return ChartData(
                data = ChartSeries(
                    mobile = mobileUsage, wifi = wifiUsage, roaming = roamingUsage
                ), max = fileSizeFormat(1, maxSpent), labels = xLabels
            )
        }
    }
}
