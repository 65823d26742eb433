package model

/** The plan summary the plan card shows (ui.ListItem), under the name the data-plan screen gives it. */
typealias ListItem = ui.ListItem
