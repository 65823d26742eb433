package app.core

import android.content.Context
import android.os.Bundle

/** The app's analytics under the home and menu code's name. */
typealias Analytics = app.analytics.Analytics

/** [app.analytics.Analytics.logEvent] under the short name the home code calls. */
fun app.analytics.Analytics.t(context: Context, name: String, params: Bundle?) = logEvent(context, name, params)
