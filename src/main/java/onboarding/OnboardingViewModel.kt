/*
 * Holds the onboarding screen's Compose state and runs a one-time import of old user data. The UI
 * state and the welcome and splash flags live in MutableState objects that launch code reads
 * through several getters and aliases, while dataFlow carries SettingsState to its collectors.
 * migrateOldUserData checks a stored flag, calls loadWifiPlans once for each old plan file,
 * converts the saved colors into hex strings, and only then sets the flag. loadWifiPlans reads one
 * plan's settings from old preferences and its app names from an old table, inserts one
 * DataPlanInfo, and then links those app names to the new plan's id.
 */
package onboarding

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apps.AppsDataSource
import apps.AppsRepository
import data.PlanDbHelper
import app.zenvoza.ZenvoZaAppInfoRepository
import plans.PlanRepository
import onboardingmodel.OnboardingData
import onboardingmodel.OnboardingItem
import dataplan.CustomRecurringPlan
import dataplan.DailyRecurringPlan
import dataplan.DataLimitValues
import dataplan.DataPlanInfo
import dataplan.MonthlyRecurringPlan
import dataplan.NonRecurringPlan
import dataplan.ThreeMonthsRecurringPlan
import dataplan.WeeklyRecurringPlan
import entities.AppInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import settings.SettingsState
import ui.UiState
import prefs.SharedPrefUtil
import oh.mypackage.hasnoname.database.MyDatabase
import java.util.Calendar

/**
 * The constructor repository is kept only as the AppsDataSource in appInfo, which
 * InstalledAppsChecker uses to fetch and save the app list.
 */
class OnboardingViewModel(appInfoRepository: AppsRepository) : ViewModel() {

    val appInfo: AppsDataSource = appInfoRepository

    val tag = OnboardingViewModel::class.java.simpleName

    internal val onboardingData = mutableStateOf(OnboardingData().apply {
        items                 = arrayListOf(OnboardingItem())
        isScrollable          = false
        screenName            = "welcome_screen"
    })
    private val isWelcomeDismissed     = mutableStateOf(false)
    private val uiState: MutableState<UiState> = mutableStateOf(UiState.NO_UI)
    /**
     * dataFlow and settingsState are separate holders; dataFlow changes only when a SettingsState
     * is emitted into it, as UiStateEmitter does with settingsState's current value.
     */
    val dataFlow: MutableStateFlow<SettingsState> = MutableStateFlow(SettingsState())
    private val settingsState          = mutableStateOf(SettingsState())

    val isSplashComplete                = mutableStateOf(false)
    val isReady                         = mutableStateOf(false)

    // The launch routines and the main screen (app/launch) read this state under these names.
    val welcomeShown: MutableState<Boolean> get() = isWelcomeDismissed
    /**
     * These getters return the same objects as isWelcomeDismissed, isSplashComplete, uiState and
     * dataFlow, so a write through any name is seen through all the others.
     */
    val welcomeShownAlias: MutableState<Boolean> get() = isWelcomeDismissed
    val splashCompleteAlias: MutableState<Boolean> get() = isSplashComplete
    val uiStateAlias: MutableState<UiState> get() = uiState
    val dataFlowAlias: MutableStateFlow<SettingsState> get() = dataFlow
    val isPremiumUser = mutableStateOf(false)
    var totalOnBoardingScreens = 0

    init {
        Log.d(tag, "init")
        viewModelScope.launch { }
    }

    fun getSettingsState(): MutableState<SettingsState> { return settingsState  }
    fun getOnboardingData(): MutableState<OnboardingData> { return onboardingData  }
    fun isWelcomeDismissed(): MutableState<Boolean> { return isWelcomeDismissed  }
    fun getUiState(): MutableState<UiState> { return uiState }

    fun setUiState(uiState: UiState) {
        Log.d(tag, "changeGlobalUIState() 1")
        this.uiState.value = uiState
        Log.d(tag, "changeGlobalUIState() 2")
    }

    fun clearOnboardingData() {
        Log.d(tag, "clearOnBoardingData() 1")
        // The list is emptied in place and the state value itself is not replaced, so observers of
        // the MutableState are not told of the change by this call alone.
        onboardingData.value.items.clear()
        Log.d(tag, "clearOnBoardingData() 2")
    }

    fun addOnboardingItem(rotation: Float, backgroundColor: Int, isExpanded: Boolean) {
        onboardingData.value.items.add(
            backgroundColor,
            OnboardingItem(
                backgroundColor,
                isExpanded,
                rotation
            )
        )
    }

    /**
     * Imports a legacy plan kept in old SharedPreferences files, together with its
     * zero-rated apps, into the database.
     */
    suspend fun loadWifiPlans(preferences: SharedPreferences,
                              context: Context,
                              number: Int,
                              dataPlanType: Int,
                              planRepository: PlanRepository,
                              appInfoRepository: ZenvoZaAppInfoRepository
                              ) {

        // The helper is fetched first, but a preferences file without IS_SHARED_PREF_EXIST returns
        // here, so it imports nothing and inserts no plan.
        val helper: PlanDbHelper? = PlanDbHelper.getInstance(context)
        if (!preferences.contains("IS_SHARED_PREF_EXIST")) return

        // Map old recurrence page selection code to new code
        val oldRecurringType = preferences.getInt("Recurring_Type", 0)
        // Codes 0 to 3 carry over unchanged and any other code becomes -1; for example, a stored 7
        // gives -1.
        val selectedRecurrencePage = when (oldRecurringType) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> -1
        }

        // Map old data limit selection code to new code
        val oldSpinnerData = preferences.getInt("Spinner_Data_MB_GB", 0)
        // The two old codes swap, so 0 becomes 1 and 1 becomes 0, and any other value gives -1.
        val selectedDataLimitPage = when (oldSpinnerData) {
            0 -> 1
            1 -> 0
            else -> -1
        }

        // Load ZERO rated app names
        val zenvoZaApps: MutableList<String> = ArrayList()
        if (helper != null) {
            // The number picks the old table: 1 daily, 2 weekly and 3 monthly. Any other number
            // gives an empty table name, so the query fails with an SQLiteException that is caught
            // below, and the app list stays empty.
            val tableName = when (number) {
                1 -> helper.dailyTable
                2 -> helper.weeklyTable
                3 -> helper.monthlyTable
                else -> ""
            }

            helper.database = helper.readableDatabase
            var cursor: Cursor? = null
            try {
                val sql = "SELECT * FROM $tableName"
                cursor = helper.database?.rawQuery(sql, null)
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Only the first column of each row is read and taken as an app name, and
                        // the names keep the cursor's row order.
                        val appName = cursor.getString(0)
                        zenvoZaApps.add(appName)
                    } while (cursor.moveToNext())
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            }
            helper.database?.close()
            cursor?.close()
        }

        // Only the day of the month is taken from this timestamp, and it is used for the custom
        // recurring plan below.
        val oldCustomDate = preferences.getLong("Custom_Date", 0)
        val cal = Calendar.getInstance()
        cal.timeInMillis = oldCustomDate

        val planName = "plan $number"
        val isRecurring = preferences.getBoolean("SWITCH_IS_RECURRING", true)
        val numberOfZenvoZaApps = zenvoZaApps.size

        // Data limit value and type
        val dataLimitType: Int
        var dataLimit: Double
        val switchIsLimitedData: Boolean
        switchIsLimitedData = preferences.getBoolean("Is_Limited", true)
        // The limit is stored as the raw bits of a double, so the long is turned back into one. A
        // missing key gives 0.0, which is passed on as the string "0.0".
        dataLimit = java.lang.Double.longBitsToDouble(preferences.getLong("Data_Limit", 0))
        dataLimitType = selectedDataLimitPage
        val dataLimitValues = DataLimitValues(dataLimitType, dataLimit.toString(), switchIsLimitedData)

        // Daily recurring plan
        val switchHour = preferences.getInt("Start_Time_Hour", 0)
        val switchMinute = preferences.getInt("Start_Time_Minute", 0)
        val dailyRecurringPlan = DailyRecurringPlan(switchMinute, switchHour)

        // Weekly recurring plan
        val oldWeekValue = preferences.getInt("Start_Day", 0)
        // One is added to the stored day, so for example a stored 0 becomes 1.
        val displayableWeekValue = oldWeekValue + 1
        val weeklyRecurringPlan = WeeklyRecurringPlan(displayableWeekValue)

        // Monthly recurring plan
        val oldMonthValue = preferences.getInt("Start_Date_Month", 5)
        val monthlyRecurringPlan = MonthlyRecurringPlan(oldMonthValue)

        // Custom recurring plan
        val currentDate = cal.get(Calendar.DAY_OF_MONTH)
        val cyclePeriod = preferences.getInt("Cycle_Duration", 5)
        val customRecurringPlan = CustomRecurringPlan(currentDate, cyclePeriod)

        // Non-recurring plan
        val startDate = preferences.getLong("Start_Date", 0).toString()
        val endDate = preferences.getLong("End_Date", 0).toString()
        val nonRecurringPlan = NonRecurringPlan(startDate, endDate)

        // No preference is read for the three-month plan, so it is built with 0.
        val threeMonthsRecurringPlan = ThreeMonthsRecurringPlan(0)

        // numberOfZenvoZaApps counts the names read from the table, so it is 0 when there was no
        // helper or the query failed.
        val dataPlanInfo = DataPlanInfo(
            0,
            planName,
            isRecurring,
            dataPlanType,
            selectedRecurrencePage,
            numberOfZenvoZaApps,
            dataLimitValues,
            dailyRecurringPlan,
            weeklyRecurringPlan,
            monthlyRecurringPlan,
            threeMonthsRecurringPlan,
            customRecurringPlan,
            nonRecurringPlan
        )

        val dao = planRepository.getDao()
        dao.insertPlan(dataPlanInfo)
        // The new plan's id is taken from the last entry of getAllPlans, so that list must end
        // with the row just inserted for the apps to link to the right plan.
        val allPlans = planRepository.getAllPlans()
        if (allPlans.isNotEmpty()) {
            val latestPlan = allPlans.last()
            if (zenvoZaApps.isNotEmpty()) {
                // Each name becomes one AppInfo row tied to that plan id, and all of them are
                // inserted in one insertAll call.
                val apps = zenvoZaApps.map { appName ->
                    AppInfo(0, latestPlan.planId, appName)
                }
                val appInfoDao = appInfoRepository.getDao()
                appInfoDao.insertAll(apps)
            }
        }
    }

    suspend fun migrateOldUserData(context: Context) {
        val sharedPrefUtil = SharedPrefUtil(context)
        val migrated = sharedPrefUtil.prefs.getBoolean("OldUserCompatibility", false)
        // Once the flag is true, the whole migration is skipped, including the plan imports and
        // the color conversion.
        if (migrated) return
        val database = MyDatabase.getDatabase(context.applicationContext)
        val planRepository = PlanRepository(database.planDao())
        val zenvoZaAppRepository = ZenvoZaAppInfoRepository(database.zenvoZaAppDao())
        // The three calls import the daily, weekly and monthly tables (numbers 1 to 3) with plan
        // types 0 to 2, each from its own preferences file. They run in sequence, so the plans are
        // inserted in this order.
        loadWifiPlans(
            context.getSharedPreferences("com.example.myapp4", Context.MODE_PRIVATE),
            context,
            1,
            0,
            planRepository,
            zenvoZaAppRepository
        )
        loadWifiPlans(
            context.getSharedPreferences("com.example.myappFile2", Context.MODE_PRIVATE),
            context,
            2,
            1,
            planRepository,
            zenvoZaAppRepository
        )
        loadWifiPlans(
            context.getSharedPreferences("oh.mypackage.hasnoname.wifi_plan_file", Context.MODE_PRIVATE),
            context,
            3,
            2,
            planRepository,
            zenvoZaAppRepository
        )

        // Map background/text colors to new schema
        val sharedPreferences = context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)
        val backgroundColor = sharedPreferences.getInt(
            "SAVED_WINDOW_BACKGROUND",
            Color.parseColor("#FF000000")
        )
        // The color is formatted as eight uppercase hex digits with alpha first, and a negative
        // int prints unsigned; for example, opaque black, -16777216, gives #FF000000.
        val backgroundColorString = String.format("#%08X", backgroundColor)
        val textColor = sharedPreferences.getInt(
            "SAVED_TEXT_COLOR",
            Color.parseColor("#FFFFFFFF")
        )
        val textColorString = String.format("#%08X", textColor)
        // The strings go under new keys, and the old integer keys are left as they were.
        sharedPrefUtil.putString("SAVED_WINDOW_BACKGROUND1", backgroundColorString)
        sharedPrefUtil.putString("SAVED_TEXT_COLOR1", textColorString)
        // The flag is written only after every step, so a run that throws partway starts again
        // from the first import next time.
        sharedPrefUtil.prefs.edit { putBoolean("OldUserCompatibility", true) }
    }
    override fun onCleared() {
        super.onCleared()
        Log.d(tag, "onCleared()")
    }
}
