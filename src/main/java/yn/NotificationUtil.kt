package yn

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import app.notification.NotificationWithPlanData
import app.notification.NotificationWithoutPlanData
import lm.NetworkSpeedData
import oh.mypackage.hasnoname.R
import prefs.AppPreferences

/**
 * The sticky usage notification (id 15, in its speed or compact form) and the alerts and errors
 * posted beside it.
 */
class NotificationUtil(private val context: Context) {

    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var nextAlertId = ALERT_ID

    init {
        manager.createNotificationChannel(
            NotificationChannel(USAGE_CHANNEL, context.getString(R.string.usage_channel_name), NotificationManager.IMPORTANCE_LOW)
        )
        manager.createNotificationChannel(
            NotificationChannel(ALERTS_CHANNEL, context.getString(R.string.alerts_channel_name), NotificationManager.IMPORTANCE_HIGH)
        )
    }

    val builtNotification: NotificationCompat.Builder = stickyBuilder()
    val compactNotification: NotificationCompat.Builder = stickyBuilder()
    var speedNotificationBuilder: NotificationCompat.Builder = builtNotification
    var compactNotificationBuilder: NotificationCompat.Builder = compactNotification

    fun createOrUpdateNotification(speed: NetworkSpeedData, data: NotificationWithPlanData) {
        val usage = if (data.isLimitedDataPlan) {
            context.getString(R.string.notification_used_of_limit, data.networkType, data.dataUsed, data.dataLimitValue, data.dataRemaining)
        } else {
            context.getString(R.string.notification_used, data.networkType, data.dataUsed)
        }
        post(speed, usage, context.getString(R.string.notification_renews, data.planDuration, data.planRenewalDate))
    }

    fun createOrUpdateNotification(speed: NetworkSpeedData, data: NotificationWithoutPlanData) {
        post(
            speed,
            context.getString(R.string.notification_today, data.currentNetworkType, data.todayUsage),
            context.getString(R.string.notification_today_split, data.mobileUsage, data.roamingUsage, data.wifiUsage)
        )
    }

    fun showAlert(title: String, message: String) {
        manager.notify(nextAlertId++, alertBuilder(title, message).build())
    }

    fun showError(message: String) {
        manager.notify(ERROR_ID, alertBuilder(context.getString(R.string.notification_title), message).build())
    }

    private fun post(speed: NetworkSpeedData, title: String, text: String) {
        val builder = if (AppPreferences.showSpeedNotification) {
            speedNotificationBuilder.setSubText(context.getString(R.string.notification_speed, speed.speed, speed.unit))
        } else {
            compactNotificationBuilder
        }
        manager.notify(STICKY_ID, builder.setContentTitle(title).setContentText(text).build())
    }

    private fun stickyBuilder() = NotificationCompat.Builder(context, USAGE_CHANNEL)
        .setSmallIcon(R.drawable.ic_notification_usage)
        .setContentTitle(context.getString(R.string.notification_title))
        .setOngoing(true)
        .setOnlyAlertOnce(true)

    private fun alertBuilder(title: String, message: String) = NotificationCompat.Builder(context, ALERTS_CHANNEL)
        .setSmallIcon(R.drawable.ic_notification_usage)
        .setContentTitle(title)
        .setContentText(message)
        .setAutoCancel(true)

    companion object {
        const val STICKY_ID = 15
        const val ERROR_ID = 16
        const val ALERT_ID = 100
        const val USAGE_CHANNEL = "sticky_usage"
        const val ALERTS_CHANNEL = "data_alerts"
    }
}
