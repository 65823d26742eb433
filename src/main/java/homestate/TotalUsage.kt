/*
 * Usage totals as preformatted strings, each defaulting to "0 KB", with no top apps.
 */
package homestate

data class TotalUsage(
    val intervalId: Int = 0,
    val totalUsage: String = "0 KB",
    val mobileData: String = "0 KB",
    val roamingData: String = "0 KB",
    val wifiData: String = "0 KB",
    val topAppsList: List<TopApps> = emptyList()
)
