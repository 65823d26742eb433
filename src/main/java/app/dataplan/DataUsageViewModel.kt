/*
 * Holds the Compose state for the data usage home screen, and the loader and refresher classes in
 * this package write into that state directly. UserStateLoader fills the loading flag, user type
 * and screen state, UsageDataLoader swaps in usage totals, and NetworkInfoRefresher publishes
 * speed readings while adVisibleView is true. Turning adVisibleView off through setAdVisible also
 * cancels any refreshJob. onCleared releases that job and the ad view when the ViewModel ends.
 */
package app.dataplan

import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.data.AppUsageTracker
import app.data.DataPlanUsageRepository
import app.data.NetworkTrafficSampler
import app.data.NetworkTypeUtils
import app.network.NetworkSpeedData
import app.plan.PlanRepository
import app.resources.AppColors
import app.tips.DataSavingTipsDaoImpl
import com.google.android.gms.ads.BaseAdView
import homestate.HomeScreenState
import homestate.SpeedData
import homestate.TotalUsage
import kotlinx.coroutines.Job

class DataUsageViewModel(
    val adRepository: PlanRepository,
    val usageRepository: DataSavingTipsDaoImpl,
    val settings: DataPlanUsageRepository,
    val usageDataSource: AppUsageTracker
) : ViewModel() {

    val tag: String = DataUsageViewModel::class.java.simpleName
    val usageRange = NetworkTrafficSampler()
    val networkHelper = NetworkTypeUtils()

    /**
     * Writing false here cancels and forgets refreshJob. The refresh loop in NetworkInfoRefresher
     * also checks this flag after each publish and stops.
     */
    fun setAdVisible(visible: Boolean) {
        adVisibleView.value = visible
        if (!adVisibleView.value) {
            refreshJob?.cancel()
            refreshJob = null
        }
    }

    val loadingStateView: MutableState<Boolean> = mutableStateOf<Boolean>(true)
    val userTypeView: MutableState<PlanSummaryContinuation> = mutableStateOf<PlanSummaryContinuation>(PlanSummaryContinuation.EXISTING_USER)
    val uiStateView: MutableState<HomeScreenState> = mutableStateOf<HomeScreenState>(HomeScreenState())
    val networkInfoStateView: MutableState<SpeedData> = mutableStateOf<SpeedData>(SpeedData(
        "Mobile Data",
        NetworkSpeedData(),
        NetworkSpeedData(),
        AppColors.defaultNetworkColor
    ))
    /**
     * Cancelled and reset to null by setAdVisible(false) and by onCleared.
     */
    var refreshJob: Job? = null
    // Overall UI reactive variables
    val loadingState = loadingStateView
    val userType = userTypeView
    // All UI updates variables
    val uiState = uiStateView

    val adVisibleView: MutableState<Boolean> = mutableStateOf(true)
    val firstLaunchView: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Like the other aliases, this reads networkInfoStateView once at construction. It must stay
     * below that declaration, or it would be read before initialization and hold null.
     */
    val networkInfoState = networkInfoStateView

    // The usage screen's names for the same state (app.compose2.DataUsageScreen): whether the content
    // has loaded, the screen's state, and whether a new or a returning user is waiting for it.
    val isContentReady get() = loadingState
    val usage get() = uiState
    val loadStatus get() = userType

    /** The home list's name for the network and speed readings (networkInfoState). */
    val speedData get() = networkInfoState

    // Helper function to fetch total usage data
    suspend fun fetchUsageData(intervalType: Int): TotalUsage {
        // The range is updated first, and every reading below is taken after it. Indices 0, 1 and
        // 2 feed the mobile, roaming and wifi fields, in that order.
        usageDataSource.updateTimeRange(intervalType)
        val total = usageDataSource.formatTotalTime()
        val mobile = usageDataSource.formatTime(0)
        val roaming = usageDataSource.formatTime(1)
        val wifi = usageDataSource.formatTime(2)
        val topApps = usageDataSource.getTopThreeApps()
        return TotalUsage(
            intervalId = intervalType,
            totalUsage = total,
            mobileData = mobile,
            roamingData = roaming,
            wifiData = wifi,
            topAppsList = topApps
        )
    }

    override fun onCleared() {
        refreshJob?.cancel()
        refreshJob = null
        // The children are removed and, when it is a BaseAdView, the ad is destroyed before the
        // reference is nulled. After that the state no longer holds the view once the ViewModel is
        // gone.
        val adView = uiState.value.adView
        (adView as? ViewGroup)?.removeAllViews()
        (adView as? BaseAdView)?.destroy()
        uiState.value.adView = null
        super.onCleared()
    }
}
