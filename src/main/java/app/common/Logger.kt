package app.common

import app.util.AppUtils

/** The app's log, as the measurement code names it: each call hands on to AppUtils' log. */
object Logger {
    @JvmStatic
    fun log(message: String?) = AppUtils.logMessage(message)

    @JvmStatic
    fun logException(throwable: Throwable?) = AppUtils.logStackTrace(throwable)
}
