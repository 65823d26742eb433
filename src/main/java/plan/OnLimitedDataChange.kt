package plan

import mj.CdmaSignalChecks

/** Whether the plan has a data limit. */
internal data class OnLimitedDataChange(val isLimitedData: Boolean) : CdmaSignalChecks()
