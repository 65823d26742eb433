package app.cell

/** The measurement SDK's event counter, under the package the speed-test view-model names. */
typealias EventTracker = common.EventTracker

typealias EventType = common.EventType
