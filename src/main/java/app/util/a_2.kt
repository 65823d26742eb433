package app.util

/** R8's names for the app's log helpers, as the speed-test view-model calls them; they hand on to [AppUtils]. */
object a_2 {
    @JvmStatic
    fun t1(message: String?) = AppUtils.logMessage(message)

    @JvmStatic
    fun w1(throwable: Throwable?) = AppUtils.logStackTrace(throwable)
}
