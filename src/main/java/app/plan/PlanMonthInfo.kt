package app.plan

/** A three-month plan's panel: shown or not, and the day its cycle starts. */
data class PlanMonthInfo(val showThreeMonthPlanChoices: Boolean, val planStartMonth: Int) {
    /** The plan sheet's name for [planStartMonth]. */
    val value: Int get() = planStartMonth
}
