package plan

import mj.CdmaSignalChecks

/** A three-month plan's new start day. */
internal data class OnThreeMonthsStartDayChange(val startDay: Int) : CdmaSignalChecks()
