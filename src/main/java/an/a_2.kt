package an

/** A plan of the plan screen's list under R8's name: its analysed summary (ui.ListItem, the header's PlanProgress). */
typealias a_2 = ui.ListItem
