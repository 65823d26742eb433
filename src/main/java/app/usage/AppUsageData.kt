/*
 * Pairs an app package with its usage time in milliseconds. appTimeUsageString is fixed at "0 s";
 * hashCode and toString include it, while data-class equality compares only the two constructor
 * properties.
 */
package app.usage

data class AppTimeUsageData(
    val appPackage: String,
    var appTimeUsageInMilliSeconds: Long
) {
    val appTimeUsageString: String = "0 s"

    override fun hashCode(): Int {
        // Multiplies by 31 between the package, time and constant string; since the time is a var,
        // the hash changes when it is reassigned.
        val result = appPackage.hashCode() * 31
        return (result + appTimeUsageInMilliSeconds.hashCode()) * 31 + appTimeUsageString.hashCode()
    }

    override fun toString(): String =
        "AppTimeUsageData(appPackage=" + appPackage +
            ", appTimeUsageInMilliSeconds=" + appTimeUsageInMilliSeconds +
            ", appTimeUsageString=" + appTimeUsageString + ')'
}
