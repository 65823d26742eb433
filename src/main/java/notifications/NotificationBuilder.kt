package notifications

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * AndroidX's NotificationCompat.Builder, as the code uses it: the small icon is set on the builder's notification
 * fields, the title through contentTitle.
 */
class NotificationBuilder(private val context: Context, private val channelId: String) {
    /** The notification's fields the code sets directly (its icon). */
    @JvmField
    val notification = Notification()

    var contentTitle: CharSequence? = null

    fun build(): Notification =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notification.icon)
            .setContentTitle(contentTitle)
            .build()

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** NotificationCompat.Builder's limitCharSequenceLength: text cut to 5120 characters. */
        @JvmStatic
        fun limitText(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
