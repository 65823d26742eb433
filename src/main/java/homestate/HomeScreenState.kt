/*
 * Immutable snapshot of home screen UI data, with defaults suited to a first render; only adView
 * is a var, so it can change without a copy.
 */
package homestate

import com.google.android.gms.ads.AdView

data class HomeScreenState(
    val dataPlanStatusMessage: String = "",
    val isPremiumUser: Boolean = false,
    val totalUsage: TotalUsage = TotalUsage(),
    val showTotalUsageLoading: Boolean = false,
    val showDataPlanLoading: Boolean = false,
    val dataPlansList: List<Any> = emptyList(),
    var adView: AdView? = null,
    val dataPreparedInSplashScreen: Boolean = false,
    val nativeAdUnitId: String? = null
)
