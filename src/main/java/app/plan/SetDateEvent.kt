package app.plan

import lm.CustomDate
import mj.CdmaSignalChecks

/** The plan form's event for a one-off plan's date picked in its date sheet: [id] 0 the start date, 1 the end date. */
internal data class SetDateEvent(val id: Int, val date: CustomDate) : CdmaSignalChecks()
