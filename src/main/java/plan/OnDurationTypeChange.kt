package plan

import mj.CdmaSignalChecks

/** The new duration type: 0 daily, 1 weekly, 2 monthly, 3 custom, 4 three months. */
internal data class OnDurationTypeChange(val durationType: Int) : CdmaSignalChecks()
