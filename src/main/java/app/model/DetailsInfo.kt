package app.model

import lm.AppDetails

/** The app shown on the usage screen: name, version and icon, and its install and update dates. */
data class DetailsInfo(
    val appDetails: AppDetails = AppDetails("", "", null),
    val installDate: String = "",
    val updateDate: String = ""
) {
    /** The names the app-usage screen reads them by. */
    val appItem get() = appDetails
    val firstInstalled get() = installDate
    val lastUpdated get() = updateDate
}
