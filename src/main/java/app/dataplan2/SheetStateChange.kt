package app.dataplan2

/**
 * LaunchActionLambda's sheet coroutine of kind 3, which nothing builds: the sheet's hide, which the build has as
 * unnamed.RefreshSuspendingAction (the bucket's sheet coroutines but kinds 4 and 5 hide the sheet).
 */
typealias SheetStateChange = unnamed.RefreshSuspendingAction
