package zeroratedapps

/**
 * One row of ZERO_RATED_APPS_TABLE: an app whose use does not count against the plan planId.
 */
data class AppInfo(
    val rowId: Int,
    val planId: Int,
    val packageName: String
)
