package model

/**
 * A plan as the plan card (datausage.DataUsageLambda) draws it: name, limit and its period, plan
 * type, used and remaining amounts, and the remaining share (0 to 1). ui.ListItem, the plan summary
 * DataPlanUsageRepository builds, is one.
 */
interface DataPlanUsage {
    val name: String
    val isLimited: Boolean
    val total: String
    val totalUnit: String
    val description: String
    val used: String
    val remaining: String
    val remainingFraction: Float
}
