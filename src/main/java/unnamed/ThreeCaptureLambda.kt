package unnamed

/** The plan screen's list names DataPlanSectionItems (its kind 1 is the list's top bar) under this name. */
typealias ThreeCaptureLambda = DataPlanSectionItems
