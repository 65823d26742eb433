package d2

/** The clock the app-open ad's load time and expiry are read from. */
object StringUtils {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
