package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics: each event goes to Firebase Analytics. */
object Analytics {
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }

    /** logEvent under the short name the home code calls through `app.core.Analytics`. */
    @JvmStatic
    fun t(context: Context, name: String, params: Bundle?) = logEvent(context, name, params)
}
