package events

/** The plan form's event base under the name the form's view model reduces. */
typealias ViewEvent = mj.CdmaSignalChecks
