package plan

import mj.CdmaSignalChecks

/** The zero-rated app checklist is confirmed, so the checked apps are stored for the plan. */
internal object OnSaveZeroRatedApps : CdmaSignalChecks()
