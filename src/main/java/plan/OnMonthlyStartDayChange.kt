package plan

import mj.CdmaSignalChecks

/** A monthly plan's new start day of the month. */
internal data class OnMonthlyStartDayChange(val startDay: Int) : CdmaSignalChecks()
