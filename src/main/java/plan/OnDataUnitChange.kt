package plan

import mj.CdmaSignalChecks

/** The data limit's new unit (0 MB, 1 GB). */
internal data class OnDataUnitChange(val dataUnitId: Int) : CdmaSignalChecks()
