package app.resources

/** The app's colours as ARGB values. */
object AppColors {
    const val mobileColor: Long = 0xFF1E88E5
    const val roamingColor: Long = 0xFFFB8C00
    const val wifiColor: Long = 0xFF43A047
    const val noInternetColor: Long = 0xFF9E9E9E
    const val defaultColor: Long = 0xFF607D8B
}
