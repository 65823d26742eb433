package an

/** A data plan as a sheet's options list it: the plan list's ui.ListItem, picked by its plan id. */
typealias PlanOption = ui.ListItem
