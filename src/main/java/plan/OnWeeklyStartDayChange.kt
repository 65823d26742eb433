package plan

import mj.CdmaSignalChecks

/** A weekly plan's new start day of the week (Calendar.DAY_OF_WEEK). */
internal data class OnWeeklyStartDayChange(val startDay: Int) : CdmaSignalChecks()
