package app.dataplan2

/**
 * LaunchActionLambda's sheet coroutine of kind 1, the plan form's editor sheet's close: the sheet's hide, which the build has as
 * unnamed.RefreshSuspendingAction (the bucket's sheet coroutines but kinds 4 and 5 hide the sheet).
 */
typealias SheetStateTask = unnamed.RefreshSuspendingAction
