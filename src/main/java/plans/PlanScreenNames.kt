package plans

/** A plan's details as the plan screen's details card shows them: the plan's analysed summary. */
typealias PlanDetails = ui.ListItem

/** The plan screen's state: the analysed plans (ui.ListItem), as the plan view model emits them. */
typealias PlanUiState = List<*>

/** An app's share of the usage per network, which the usage bar draws: the usage list's angles. */
typealias UsageSegments = app.usage.UsageAngles
