package app.plan

import app.screen.DataPlanScreenRef

/**
 * Either bound may be null, so readers must handle a missing side.
 */
data class DateLimitValuesFromToDates(val fromDate: DataPlanScreenRef?,
                                      val toDate: DataPlanScreenRef?) {
    /** The plan sheet's names for the two bounds. */
    val lower: DataPlanScreenRef? get() = fromDate
    val upper: DataPlanScreenRef? get() = toDate
}
