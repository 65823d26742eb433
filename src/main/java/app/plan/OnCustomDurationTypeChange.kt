/*
 * Event carrying an edited custom plan start day and cycle duration string.
 */
package app.plan

import mj.CdmaSignalChecks

internal data class OnCustomDurationTypeChange(
    val planStartDay: Int,
    val planCycleDuration: String
) : CdmaSignalChecks()
