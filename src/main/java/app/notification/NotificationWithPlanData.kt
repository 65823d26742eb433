/*
 * Holds a plan's preformatted usage strings and whether its data is limited, for notifications.
 */
package app.notification

data class NotificationWithPlanData(
    val planId: Int,
    val dataLimitValue: String,
    val planDuration: String,
    val dataUsed: String,
    val dataRemaining: String,
    val networkType: String,
    val planRenewalDate: String,
    val isLimitedDataPlan: Boolean
)
