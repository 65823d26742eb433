package app.plan

/**
 * Defaults: card hidden, start day 1, cycle duration "10" as text, no error.
 */
internal data class CustomDurationTypeData(
    val showCard: Boolean = false,
    val planStartDay: Int = 1,
    val planCycleDuration: String = "10",
    val showError: Boolean = false
) {
    /** The plan sheet's name for [planStartDay]. */
    val value: Int get() = planStartDay
}
