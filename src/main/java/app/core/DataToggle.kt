package app.core

/** The network row's name for the usage screen's network toggle. */
typealias DataToggle = app.entries.DataToggle
