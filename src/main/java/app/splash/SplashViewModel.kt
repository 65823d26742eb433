/*
 * Holds the splash screen's state, flags and event flows. The extension functions in this package
 * read and call its public dependencies, flags and flows directly. adCompleteCoroutine emits on
 * adEvents, and billingCompleteCoroutine emits on navEvents. checkSplashAdComplete only lets the
 * ad event through when all of its flags agree. prepareHomeScreenData2 syncs the app database and
 * data plan info before calling homeDataReadyCoroutine.
 */
package app.splash

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apps.AppsDataSource
import dataplan.DataPlanInfoRepository
import dialog.DialogController
import home.DataPlanInfoLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.AppPreferences
import app.tips.DataSavingTipsDao
import app.data.AppUsageTracker
import usage.BatteryChecker
import usage.DataUsageRepo

internal class SplashViewModel(
    val prefs: AppPreferences,
    val dialogController: DialogController,
    val appsDataSource: AppsDataSource,
    val dataPlanInfoRepository: DataPlanInfoRepository,
    val dataSavingTipsDao: DataSavingTipsDao,
    val dataUsageRepo: DataUsageRepo,
    val appUsageTracker: AppUsageTracker
) : ViewModel() {
    /**
     * The extension files also log under this tag.
     */
    val logTag: String = SplashViewModel::class.java.simpleName

    val splashState = mutableStateOf(SplashState(dataReady = false, adFree = false))

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has received the
     * value, and a value emitted while there is no subscriber is lost.
     */
    val adEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val isAdComplete: MutableState<Boolean> = mutableStateOf(false)

    // Remote config must be complete and no update dialog may be showing before the ad check completes.
    val isFirebaseRcComplete: MutableState<Boolean> = mutableStateOf(false)
    val isBillingComplete: MutableState<Boolean> = mutableStateOf(false)

    val isDataReady: MutableState<Boolean> = mutableStateOf(false)

    val isUpdateDialogShowing: MutableState<Boolean> = mutableStateOf(false)

    val navEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * This is the same object as splashState, not a copy.
     */
    val splashStateFlow = splashState
    /**
     * These read-only views keep collectors from emitting.
     */
    val navEventFlow: SharedFlow<Boolean> = navEvents.asSharedFlow()
    val adEventFlow: SharedFlow<Boolean> = adEvents.asSharedFlow()


    // Emits on adEvents once ad, remote config, billing and data are complete and no update dialog is showing.
    fun checkSplashAdComplete() {
        Log.d(logTag, "_isAdComplete.value = ${isAdComplete.value}")
        Log.d(logTag, "_isFirebaseRCComplete.value = ${isFirebaseRcComplete.value}")
        Log.d(logTag, "!_isUpdateDialogShowing.value = ${!isUpdateDialogShowing.value}")
        Log.d(logTag, "_isBillingComplete.value = ${isBillingComplete.value}")
        // All five conditions must hold. For example, if the ad, remote config and billing flags
        // are true but isDataReady is false, the method returns and must be called again after
        // data is ready.
        if (!isAdComplete.value || !isFirebaseRcComplete.value
            || isUpdateDialogShowing.value
            || !isBillingComplete.value || !isDataReady.value
        ) {
            return
        }
        Log.d(logTag, "checkSplashAdComplete() complete")
        // The emission is launched rather than done inline because emit can suspend until
        // subscribers receive it.
        viewModelScope.launch(Dispatchers.Default) {
            adCompleteCoroutine()
        }
    }


    // Syncs installed apps with the database and loads data plan info; new users skip this.
    suspend fun prepareHomeScreenData2(context: Context?, isNewUser: Boolean) {
        Log.d(logTag, "prepareHomeScreenData() isNewUser = $isNewUser")

        // New users skip the database sync and data plan loading entirely.
        if (isNewUser) {
            withContext(Dispatchers.Main) {
                newUserHomeDataCoroutine()
            }
            return
        }

        val appEntities = appsDataSource.getAll()
        // context is nullable here and is passed to the checker unchanged.
        val batteryChecker2 = BatteryChecker(context, appsDataSource)

        // An empty table is filled from the installed apps; otherwise only the changes since the
        // last sync are applied.
        if (appEntities.isEmpty()) {
            Log.d(logTag, "prepareHomeScreenData() no apps in database")
            val apps = batteryChecker2.loadInstalledApps()
            appsDataSource.insertAll(apps)
        } else {
            Log.d(logTag, "prepareHomeScreenData() check changed apps")
            batteryChecker2.checkChangedApps()
        }
        val dataPlanInfo = DataPlanInfoLoader(dataPlanInfoRepository, dataSavingTipsDao, dataUsageRepo, appUsageTracker)
        dataPlanInfo.load(context, true)
        // This is reached only after both the app sync and the data plan load have returned.
        withContext(Dispatchers.Main) {
            homeDataReadyCoroutine()
        }
    }

    override fun onCleared() {
        // The dialog controller is released before the base class finishes clearing.
        dialogController.release()
        Log.d(logTag, "onCleared()")
        super.onCleared()
    }
}
