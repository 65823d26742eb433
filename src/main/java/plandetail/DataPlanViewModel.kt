package plandetail

/** The plan screen's view model: the plan list's (analysis and delete). */
typealias DataPlanViewModel = app.flow.PlanViewModel
