package app.tips

/** The log tag of the start-up routines that pick the first screen. */
const val TAG = "InitializeData"
