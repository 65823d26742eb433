package lm

/** The usage filter's name for the usage screen's network toggle. */
typealias DataToggle = app.entries.DataToggle
