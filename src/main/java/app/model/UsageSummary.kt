package app.model

/**
 * The usage screen's totals as text, the pie slices, the total in bytes (hasData) and the total over
 * every network (totalAvailable).
 */
data class UsageSummary(
    val totalData: String,
    val mobileData: String,
    val roamingData: String,
    val wifiData: String,
    val dataCircles: List<*>,
    val hasData: Long,
    val totalAvailable: String
) {
    /** The loaders' name for hasData. */
    val totalBytes: Long get() = hasData
}
