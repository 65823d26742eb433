package analytics

import android.content.Context
import android.os.Bundle

/** The app's analytics under the name the speed test's permission result uses: hands on to [app.analytics.Analytics]. */
object Events {
    @JvmStatic
    fun log(context: Context, name: String, params: Bundle?) = app.analytics.Analytics.logEvent(context, name, params)
}
