package analytics

import android.content.Context
import android.os.Bundle

/** The app's analytics under the name the menu and paywall code use: hands on to [app.analytics.Analytics]. */
object Analytics {
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Bundle?) = app.analytics.Analytics.logEvent(context, name, params)
}
