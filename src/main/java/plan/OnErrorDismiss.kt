package plan

import mj.CdmaSignalChecks

/** An error shown on the form is dismissed: 0 data limit, 1 custom duration, 2 non-recurring dates. */
internal data class OnErrorDismiss(val errorType: Int) : CdmaSignalChecks()
