package plan

import mj.CdmaSignalChecks

/** The network type the plan counts. */
internal data class OnNetworkTypeChange(val networkType: Int) : CdmaSignalChecks()
