package plan

import mj.CdmaSignalChecks

/** The form's new step. */
internal data class OnStepChange(val step: Int) : CdmaSignalChecks()
