/*
 * Holds the current network and today's usage strings without a plan.
 */
package app.notification

data class NotificationWithoutPlanData(
    val currentNetworkType: String,
    val todayUsage: String,
    val wifiUsage: String,
    val mobileUsage: String,
    val roamingUsage: String
)
