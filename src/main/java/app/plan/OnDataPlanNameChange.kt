/*
 * Event carrying a new data plan name as a string.
 */
package app.plan

import mj.CdmaSignalChecks

internal data class OnDataPlanNameChange(val planName: String) :
    CdmaSignalChecks()
