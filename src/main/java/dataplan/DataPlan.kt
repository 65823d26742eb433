package dataplan

/** The plan list's item (ui.ListItem) under the name the plan editor route's click names it: its id is the plan's id. */
typealias DataPlan = ui.ListItem
