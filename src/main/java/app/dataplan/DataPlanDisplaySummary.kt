package app.dataplan

typealias DataPlanDisplaySummary = ui.ListItem
