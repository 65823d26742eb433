package app.plan

/** A weekly plan's panel: shown or not, and the day of the week its cycle starts. */
data class PlanWeekInfo(val showWeeklyPlanChoices: Boolean, val planStartDay: Int) {
    /** The plan sheet's name for [planStartDay]. */
    val value: Int get() = planStartDay
}
