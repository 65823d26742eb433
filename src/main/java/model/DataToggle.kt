package model

/** The toggle rows' name for the usage screen's network toggle. */
typealias DataToggle = app.entries.DataToggle
