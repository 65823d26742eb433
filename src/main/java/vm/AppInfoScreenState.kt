/*
 * Immutable screen state; LoadAppInfoRoutine replaces it through copy and stores permissions as
 * newline-separated text.
 */
package vm

import lm.AppDetails

data class AppInfoScreenState(
    val appDetails: AppDetails,
    val appPermissions: String
)
