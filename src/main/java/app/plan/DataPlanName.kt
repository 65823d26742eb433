/*
 * Holds a plan name and whether its card is shown.
 */
package app.plan

data class DataPlanName(val showCard: Boolean, val planName: String)
