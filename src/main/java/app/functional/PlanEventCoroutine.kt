package app.functional

/**
 * The usage filter sheet's other selection path (ActionDispatchLambda's pathNode 1): its captures (the sheet, the
 * selection, its label, the view model) and its form are those of app.appinfo.ExecuteActionSuspend: hide, then report.
 */
typealias PlanEventCoroutine = app.appinfo.ExecuteActionSuspend
