package plan

import mj.CdmaSignalChecks

/** A daily plan's new start time, hour of day (0-23) and minute. */
internal data class OnDailyStartTimeChange(val hour: Int, val minute: Int) : CdmaSignalChecks()
