/*
 * Holds the state of a form that adds or edits a data plan and the list of apps that can be marked
 * as zero-rated for that plan, for Compose screens to read. The screen sends events to reduce,
 * which copies the matching part of the single screen state and writes it back. loadAppsList reads
 * the installed apps and the entries stored for planId, and marks each app as checked or not.
 * saveZenvoZaApps writes the checked apps back for planId. buildPlanSummary turns the form into a
 * DataPlanInfo, which isUnchanged compares with the stored plan.
 */
package app.dataplan2

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apps.AppsDataSource
import apps.AppsRepository
import data.AppEntry
import dataplan.CustomRecurringPlan
import dataplan.DailyRecurringPlan
import dataplan.DataLimitValues
import dataplan.DataPlanInfo
import dataplan.MonthlyRecurringPlan
import dataplan.NonRecurringPlan
import dataplan.ThreeMonthsRecurringPlan
import dataplan.WeeklyRecurringPlan
import events.ViewEvent
import eventloop.o0_2
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.plan.AddOrEditDataPlanScreenState
import app.plan.CustomDurationTypeData
import plan.DailyDurationTypeData
import app.plan.DataLimit
import app.plan.DataPlanName
import app.plan.DateLimitValues
import app.plan.DateLimitValuesFromToDates
import plan.MonthlyDurationTypeData
import app.plan.NonRecurringPlanData
import app.plan.OnCustomDurationTypeChange
import plan.OnDailyStartTimeChange
import app.plan.OnDataLimitChange
import app.plan.OnDataPlanNameChange
import plan.OnDataUnitChange
import plan.OnDurationTypeChange
import plan.OnErrorDismiss
import plan.OnLimitedDataChange
import plan.OnMonthlyStartDayChange
import plan.OnNetworkTypeChange
import app.plan.OnNonRecurringPlanDaysChange
import plan.OnRecurringPlanChange
import plan.OnSaveZeroRatedApps
import plan.OnStepChange
import plan.OnThreeMonthsStartDayChange
import plan.OnWeeklyStartDayChange
import app.plan.PlanCountInfo
import app.plan.SetDateEvent
import plan.RecurringPlanState
import plan.ThreeMonthsDurationTypeData
import plan.WeeklyDurationTypeData
import app.plan.ZenvoZaAppItem
import plans.DataPlanInfoRepository
import plans.PlanRepository
import subscription.Subscription
import app.data.AppInfoRepository
import app.data.NetworkTypeUtils
import app.zenvoza.ZenvoZaAppInfoRepository
import zenvoza.ZenvoZaAppsDataSource

/**
 * Takes a plan repository, an apps repository, a zero-rated app store and an optional
 * subscription, which is cancelled when the view model is cleared.
 */
internal class ZenvoZaAppsViewModel(
    planRepository: PlanRepository,
    appsRepository: AppsRepository,
    zenvoZaAppInfoRepository: ZenvoZaAppInfoRepository,
    subscription: Subscription?,
) : ViewModel() {
    /**
     * The simple class name, used as the log tag for every Log call and calendar log in this
     * class.
     */
    val tag: String = ZenvoZaAppsViewModel::class.java.simpleName

    /**
     * Used for two things: logging calendars in buildPlanSummary and looking up a millisecond
     * value in getPlanDurationMillis.
     */
    val timeFormatter: NetworkTypeUtils.Companion = NetworkTypeUtils

    var lastPlanId: Int? = null
    /**
     * Read by loadAppsList and saveZenvoZaApps, and nothing in this class assigns it. A load with
     * it null skips the stored entries, and a save with it null throws.
     */
    var planId: Int? = null
    /** The stored plan the form holds (loaded for editing, or as the form last stored it); null before it is stored. */
    var plan: DataPlanInfo? by mutableStateOf(null)
    /** Whether the form still holds [plan] as stored, so its save has nothing to store. */
    val isUnchanged: State<Boolean> = derivedStateOf { plan.let { it == null || buildPlanSummary(it.planId) == it } }
    val isrooted = false

    /**
     * The constructor's repositories are kept under the interface types that the rest of the class
     * calls.
     */
    val repository: DataPlanInfoRepository = planRepository
    private val appsSource: AppsDataSource = appsRepository
    private val database: ZenvoZaAppsDataSource = zenvoZaAppInfoRepository
    private val subscription: Subscription? = subscription
    /**
     * The default form is a recurring plan named "My Plan" on network type 0 with the daily tab
     * selected. showDailyPlanChoices is set to true so the shown tab agrees with
     * selectedDurationType 0, and the weekly, monthly and three-month start values begin at 1.
     */
    private val planState: MutableState<AddOrEditDataPlanScreenState> = mutableStateOf(
        AddOrEditDataPlanScreenState(
            isRecurringPlanData = RecurringPlanState(true, true),
            dataPlanName = DataPlanName(true, "My Plan"),
            selectedNetworkType = 0,
            selectedDurationType = 0,
            dailyDurationTypeData = DailyDurationTypeData(false, 0, 0).copy(showDailyPlanChoices = true),
            weeklyDurationTypeData = WeeklyDurationTypeData(false, 1),
            monthlyDurationTypeData = MonthlyDurationTypeData(false, 1),
            threeMonthsDurationTypeData = ThreeMonthsDurationTypeData(false, 1),
            customDurationTypeData = CustomDurationTypeData(),
            nonRecurringPlanData = NonRecurringPlanData(),
            dataLimit = DataLimit(true),
            zenvoZaAppsData = PlanCountInfo(true, 0),
            bottomSheetContentType = 0,
            showAdLoading = false,
            dateLimitValues = DateLimitValues(DateLimitValuesFromToDates(null, null), DateLimitValuesFromToDates(null, null)),
        )
    )
    /**
     * The rows shown in the app list, each carrying its own checkbox flag; replaced as a whole by
     * loadAppsList.
     */
    private val appsState: MutableState<List<ZenvoZaAppItem>> = mutableStateOf(emptyList())
    /**
     * The entries stored for planId as of the last load that had a plan id; save uses it to know
     * what to delete.
     */
    private val zenvoZaState: MutableState<List<AppEntry>> = mutableStateOf(emptyList())
    val loadingState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * The same MutableState object as planState, so writes made by reduce are what the screen
     * reads here.
     */
    val uiState: MutableState<AddOrEditDataPlanScreenState> = planState
    val limiter: SharedFlow<Any> = MutableSharedFlow<Any>().asSharedFlow()

    /**
     * A read-only view of appsState for the screen.
     */
    val appsDisplayState: State<List<ZenvoZaAppItem>> = appsState

    /** The plan sheet's colour (theme.BACKGROUND: its picked day and confirm button), packed as the lowered sheet reads colours. */
    fun sheetColor(): Long = theme.BACKGROUND.value.toLong()

    // duration types: 0 daily, 1 weekly, 2 monthly, 3 custom, 4 three months
    fun reduce(event: ViewEvent) {
        // Each branch reads state.value afresh and writes back a copy, so fields that the event
        // does not touch keep their values.
        val state: MutableState<AddOrEditDataPlanScreenState> = planState
        when (event) {
            is OnRecurringPlanChange -> {
                // Turning recurring on shows only the tab that matches selectedDurationType. For
                // example, with selectedDurationType 2 only the monthly choices show, and a value
                // outside 0 to 4 shows none.
                if (event.isRecurringPlan) {
                    state.value = state.value.copy(
                        isRecurringPlanData = RecurringPlanState(state.value.isRecurringPlanData.showIsRecurringPlan, event.isRecurringPlan),
                        dailyDurationTypeData = state.value.dailyDurationTypeData.copy(showDailyPlanChoices = state.value.selectedDurationType == 0),
                        weeklyDurationTypeData = state.value.weeklyDurationTypeData.copy(showWeeklyPlanChoices = state.value.selectedDurationType == 1),
                        monthlyDurationTypeData = state.value.monthlyDurationTypeData.copy(showMonthlyPlanChoices = state.value.selectedDurationType == 2),
                        threeMonthsDurationTypeData = state.value.threeMonthsDurationTypeData.copy(showThreeMonthPlanChoices = state.value.selectedDurationType == 4),
                        customDurationTypeData = state.value.customDurationTypeData.copy(showCard = state.value.selectedDurationType == 3),
                    )
                } else {
                    // Turning recurring off hides every tab but leaves selectedDurationType alone,
                    // so turning it back on brings back the same tab.
                    state.value = state.value.copy(
                        isRecurringPlanData = RecurringPlanState(state.value.isRecurringPlanData.showIsRecurringPlan, event.isRecurringPlan),
                        dailyDurationTypeData = state.value.dailyDurationTypeData.copy(showDailyPlanChoices = false),
                        weeklyDurationTypeData = state.value.weeklyDurationTypeData.copy(showWeeklyPlanChoices = false),
                        monthlyDurationTypeData = state.value.monthlyDurationTypeData.copy(showMonthlyPlanChoices = false),
                        threeMonthsDurationTypeData = state.value.threeMonthsDurationTypeData.copy(showThreeMonthPlanChoices = false),
                        customDurationTypeData = state.value.customDurationTypeData.copy(showCard = false),
                    )
                }
            }
            is OnDataPlanNameChange -> {
                // The previous showCard flag is carried over. The new name is not validated here.
                state.value = state.value.copy(dataPlanName = DataPlanName(state.value.dataPlanName.showCard, event.planName))
            }
            is OnNetworkTypeChange -> {
                // Only the index is stored; getPlanDurationMillis and buildPlanSummary read it
                // later.
                state.value = state.value.copy(selectedNetworkType = event.networkType)
            }
            is OnDurationTypeChange -> {
                val durationType = event.durationType
                // selectedDurationType and the per-tab show flags are updated together so
                // they cannot disagree. A value outside 0 to 4 leaves no tab selected.
                state.value = state.value.copy(
                    selectedDurationType = event.durationType,
                    dailyDurationTypeData = state.value.dailyDurationTypeData.copy(showDailyPlanChoices = durationType == 0),
                    weeklyDurationTypeData = state.value.weeklyDurationTypeData.copy(showWeeklyPlanChoices = durationType == 1),
                    monthlyDurationTypeData = state.value.monthlyDurationTypeData.copy(showMonthlyPlanChoices = durationType == 2),
                    threeMonthsDurationTypeData = state.value.threeMonthsDurationTypeData.copy(showThreeMonthPlanChoices = durationType == 4),
                    customDurationTypeData = state.value.customDurationTypeData.copy(showCard = durationType == 3),
                )
            }
            is OnLimitedDataChange -> {
                // The three data limit events each replace one field of dataLimit and keep the
                // other two.
                state.value = state.value.copy(dataLimit = state.value.dataLimit.copy(isLimitedData = event.isLimitedData))
            }
            is OnDataLimitChange -> {
                state.value = state.value.copy(dataLimit = state.value.dataLimit.copy(dataLimitValue = event.dataLimit))
            }
            is OnDataUnitChange -> {
                state.value = state.value.copy(dataLimit = state.value.dataLimit.copy(dataUnitId = event.dataUnitId))
            }
            is OnDailyStartTimeChange -> {
                // Hour and minute are replaced together from one event.
                state.value = state.value.copy(
                    dailyDurationTypeData = state.value.dailyDurationTypeData.copy(
                        startTimeHour = event.hour,
                        startTimeMinute = event.minute
                    )
                )
            }
            is OnWeeklyStartDayChange -> {
                state.value = state.value.copy(weeklyDurationTypeData = state.value.weeklyDurationTypeData.copy(planStartDay = event.startDay))
            }
            is OnMonthlyStartDayChange -> {
                state.value = state.value.copy(monthlyDurationTypeData = state.value.monthlyDurationTypeData.copy(planStartDay = event.startDay))
            }
            is OnThreeMonthsStartDayChange -> {
                // The event's startDay value is stored in the planStartMonth field.
                state.value = state.value.copy(threeMonthsDurationTypeData = state.value.threeMonthsDurationTypeData.copy(planStartMonth = event.startDay))
            }
            is OnCustomDurationTypeChange -> {
                state.value = state.value.copy(
                    customDurationTypeData = state.value.customDurationTypeData.copy(
                        planStartDay = event.planStartDay,
                        planCycleDuration = event.planCycleDuration
                    )
                )
            }
            is OnNonRecurringPlanDaysChange -> {
                // Both dates are replaced at once, while SetDateEvent below changes only one of
                // them.
                state.value = state.value.copy(
                    nonRecurringPlanData = state.value.nonRecurringPlanData.copy(
                        planStartDate = event.planStartDate,
                        planEndDate = event.planEndDate
                    )
                )
            }
            is SetDateEvent -> {
                // A one-off plan's date from the date sheet: id 0 its start date, 1 its end date.
                state.value = state.value.copy(
                    nonRecurringPlanData = if (event.id == 0) {
                        state.value.nonRecurringPlanData.copy(planStartDate = event.date)
                    } else {
                        // Any id other than 0 sets the end date. For example, ids 1 and 5 both
                        // land here.
                        state.value.nonRecurringPlanData.copy(planEndDate = event.date)
                    }
                )
            }
            is OnSaveZeroRatedApps -> {
                // The save runs in a coroutine, so reduce returns before it finishes. It reads
                // appsState and zenvoZaState as they stand when it runs.
                viewModelScope.launch(o0_2.a) {
                    saveZenvoZaApps()
                }
            }
            is OnStepChange -> {
                // The step value chooses which content the bottom sheet shows.
                state.value = state.value.copy(bottomSheetContentType = event.step)
            }
            is OnErrorDismiss -> {
                // 0: data limit, 1: custom duration, 2: non-recurring dates
                when (event.errorType) {
                    // An errorType other than 0, 1 or 2 leaves the state unchanged.
                    0 -> state.value = state.value.copy(dataLimit = state.value.dataLimit.copy(showError = false))
                    1 -> state.value = state.value.copy(customDurationTypeData = state.value.customDurationTypeData.copy(showError = false))
                    2 -> state.value = state.value.copy(nonRecurringPlanData = state.value.nonRecurringPlanData.copy(showError = false))
                }
            }
        }
    }

    /**
     * Rebuilds the app list with checkbox flags taken from the stored zero-rated entries, then
     * updates the count shown on the form. It suspends on the app fetch and the database read.
     */
    suspend fun loadAppsList(context: Context, isNotifying: Boolean) {
        Log.d(tag, "getAppsList()")

        val apps = appsSource.fetch()

        // Copying planId into a local makes the null check and the read below use the same value.
        val currentPlanId = planId

        // With no planId, zenvoZaState keeps its previous value, which is empty on first use, so
        // every app shows unchecked.
        if (currentPlanId != null) {
            val list = database.getZenvoZaAppsByPlanId(currentPlanId)
            zenvoZaState.value = list
        }

        // Clearing first lets the screen show an empty list while the new one is built. Without
        // this flag, the old rows stay until the final assignment.
        if (isNotifying)
            appsState.value = emptyList()

        val appInfoRepository = AppInfoRepository(context, appsSource)
        val appsList = arrayListOf<ZenvoZaAppItem>()

        apps.forEach { app ->
            // entries with uid -4 are not listed
            if (app.uid != -4) {
                // return@loop leaves this run block after the checked row is added, which skips
                // the unchecked add below. As a result, each app gets at most one row.
                run loop@{
                    // check if the item is in the zero-rated list
                    for (notified in zenvoZaState.value) {
                        if (notified.packageName == app.packageName) {
                            try {
                                // If the icon is null, !! throws and the catch drops this match.
                                // The unchecked attempt below then throws too and is caught, so an
                                // app without an icon is left out of the list entirely.
                                val appDrawable = appInfoRepository.getAppIcon(app.uid, app.packageName, app.flag)!!
                                appsList.add(ZenvoZaAppItem(appDrawable, app.label, app.packageName, true))
                                return@loop
                            } catch (ignored: NullPointerException) {
                            }
                        }
                    }

                    try {
                        val appDrawable = appInfoRepository.getAppIcon(app.uid, app.packageName, app.flag)!!
                        appsList.add(ZenvoZaAppItem(appDrawable, app.label, app.packageName, false))
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
        // Rows are ordered by appName with the default string order, so an uppercase name sorts
        // before a lowercase one.
        if (appsList.size > 1)
            appsList.sortWith(compareBy<ZenvoZaAppItem> { it.appName })
        // The list is published before the count, so a screen reading both may briefly see the new
        // list with the old count.
        appsState.value = appsList
        // The count is the number of entries stored for the plan when this load ran; a save
        // stores the number checked then (buildPlanSummary).
        planState.value = planState.value.copy(
            zenvoZaAppsData = PlanCountInfo(planState.value.zenvoZaAppsData.showZenvoZaAppsChoice, zenvoZaState.value.size)
        )
    }

    /**
     * Suspends on each delete and on the insert; those calls run one after another in this
     * coroutine.
     */
    suspend fun saveZenvoZaApps() {
        Log.d(tag, "saveZenvoZaAppsList()")
        // Every loaded entry for an app shown in the list is deleted first and the checked apps
        // are inserted afterwards, so the stored list ends up matching the checkboxes. Entries
        // for apps not shown are kept. planId!! throws if no plan id has been set.
        for (notified in zenvoZaState.value) {
            if (appsState.value.none { it.appPackageName == notified.packageName }) continue
            database.deleteZenvoZaApp(notified.packageName, planId!!)
        }
        // Each checked row becomes an AppEntry with 0 as its first value, the current planId, and
        // its package name.
        val notifyItemsList = ArrayList<AppEntry>()
        for (app in appsState.value) {
            if (app.isCBChecked) {
                // if checkbox is checked, then add package name to database...
                notifyItemsList.add(AppEntry(0, planId!!, app.appPackageName))
            }
        }

        // With nothing checked, no insert happens, so the plan keeps only its entries for apps
        // that are not shown.
        if (notifyItemsList.isNotEmpty()) {
            database.insertZenvoZaApps(notifyItemsList)
        }
    }

    /**
     * Runs when the view model is discarded; the subscription is cancelled before the base
     * cleanup.
     */
    override fun onCleared() {
        Log.d(tag, "onCleared()")
        // free up resources here
        subscription?.cancel()
        super.onCleared()
    }

    /**
     * Builds the plan as the form would store it under the given id. isUnchanged calls it with
     * plan's id and compares the result with plan, so any form field that differs counts as a
     * change.
     */
    fun buildPlanSummary(id: Int): DataPlanInfo {
        var nonRecurringPlanStartDay: Long = 0
        var nonRecurringPlanEndDay: Long = 0
        // For a recurring plan, the start and end both stay 0 and are stored as the string "0".
        if (planState.value.isRecurringPlanData.isRecurringPlan) {
            nonRecurringPlanEndDay = nonRecurringPlanStartDay
        } else {
            // Starts from the current time so that every field the code does not set has a valid
            // value before the date fields are overwritten.
            val internalCalendar = Calendar.getInstance()
            internalCalendar.timeInMillis = System.currentTimeMillis()
            // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND. These and the
            // milliseconds are zeroed, so the stored instant falls at the start of the day.
            internalCalendar.set(11, 0)
            internalCalendar.set(12, 0)
            internalCalendar.set(13, 0)
            internalCalendar.set(Calendar.MILLISECOND, 0)

            // Calendar.MONTH counts January as 0, and planStartDate.month is passed to it without
            // change.
            internalCalendar.set(Calendar.YEAR, planState.value.nonRecurringPlanData.planStartDate.year)
            internalCalendar.set(Calendar.MONTH, planState.value.nonRecurringPlanData.planStartDate.month)
            internalCalendar.set(Calendar.DAY_OF_MONTH, planState.value.nonRecurringPlanData.planStartDate.day)
            // The start instant is midnight local time on the start date, in milliseconds since
            // the epoch.
            nonRecurringPlanStartDay = internalCalendar.timeInMillis
            timeFormatter.logWithCalendar(tag, "nonRecurringPlanStartDay ", internalCalendar)

            // The calendar is reused, so the time fields stay at zero and the end instant is the
            // start of the end day. With equal start and end dates, the two values are equal.
            internalCalendar.set(Calendar.YEAR, planState.value.nonRecurringPlanData.planEndDate.year)
            internalCalendar.set(Calendar.MONTH, planState.value.nonRecurringPlanData.planEndDate.month)
            internalCalendar.set(Calendar.DAY_OF_MONTH, planState.value.nonRecurringPlanData.planEndDate.day)
            nonRecurringPlanEndDay = internalCalendar.timeInMillis
            timeFormatter.logWithCalendar(tag, "nonRecurringPlanEndDay ", internalCalendar)
        }
        // Every duration type's settings are copied, not only the selected one; durationType
        // records which one applies.
        return DataPlanInfo(
            planId = id,
            planName = planState.value.dataPlanName.planName,
            isRecurringPlan = planState.value.isRecurringPlanData.isRecurringPlan,
            networkType = planState.value.selectedNetworkType,
            durationType = planState.value.selectedDurationType,
            // the apps checked now, which the save stores as the plan's zero-rated apps
            numberOfZenvoZaApps = appsState.value.count { it.isCBChecked },
            dataLimitValues = DataLimitValues(
                planState.value.dataLimit.dataUnitId,
                planState.value.dataLimit.dataLimitValue,
                planState.value.dataLimit.isLimitedData
            ),
            dailyRecurringPlan = DailyRecurringPlan(
                planState.value.dailyDurationTypeData.startTimeMinute,
                planState.value.dailyDurationTypeData.startTimeHour
            ),
            weeklyRecurringPlan = WeeklyRecurringPlan(
                planState.value.weeklyDurationTypeData.planStartDay
            ),
            monthlyRecurringPlan = MonthlyRecurringPlan(
                planState.value.monthlyDurationTypeData.planStartDay
            ),
            threeMonthsRecurringPlan = ThreeMonthsRecurringPlan(
                planState.value.threeMonthsDurationTypeData.planStartMonth
            ),
            customRecurringPlan = CustomRecurringPlan(
                planState.value.customDurationTypeData.planStartDay,
                planState.value.customDurationTypeData.planCycleDuration.toInt()
            ),
            nonRecurringPlan = NonRecurringPlan(
                startDay = nonRecurringPlanStartDay.toString(),
                endDay = nonRecurringPlanEndDay.toString()
            )
        )
    }

    /**
     * Looks up the millisecond value that NetworkTypeUtils gives for the currently selected
     * network type.
     */
    fun getPlanDurationMillis(): Long {
        val networkType = uiState.value.selectedNetworkType
        val networkDurationMillis = timeFormatter.getNetworkTypeConstant(networkType)
        return networkDurationMillis
    }

}
