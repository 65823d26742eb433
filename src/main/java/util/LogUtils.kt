package util

import app.util.AppUtils

/** The SDK's log line. */
object LogUtils {
    @JvmStatic
    fun log(message: String?) {
        AppUtils.logMessage(message)
    }
}
