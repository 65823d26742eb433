package dataplan

/** The plan summary the home plan card (showDataPlanItem) shows. */
typealias DataPlanItem = ui.ListItem
