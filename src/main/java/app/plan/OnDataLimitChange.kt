/*
 * Event carrying the data limit as the raw entered string.
 */
package app.plan

import mj.CdmaSignalChecks

internal data class OnDataLimitChange(val dataLimit: String) :
    CdmaSignalChecks()
