package plan

/** A plan's progress as the plan screen's header draws it: the plan's analysed summary (name, used, limit, used fraction). */
typealias PlanProgress = ui.ListItem
