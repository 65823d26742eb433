package an

/** The plan header's progress under the restart lambda's name for it. */
typealias AppState = plan.PlanProgress
