package ui

import model.DataPlanUsage

/**
 * One data plan as the plan list shows it: limit, validity and type texts, used and remaining
 * data, the used fraction (0 to 1) and the network icon. The plan card reads it as a DataPlanUsage.
 */
data class ListItem(
    val planId: Int,
    val planName: String,
    val dataLimit: String,
    val validity: String,
    val planType: String,
    val totalDataUsed: String,
    val remainingData: String,
    val usedPercentage: Float,
    val isLimitedPlan: Boolean,
    val diagramImage: Int
) : DataPlanUsage {
    override val name get() = planName
    override val isLimited get() = isLimitedPlan
    override val total get() = dataLimit
    override val totalUnit get() = validity
    override val description get() = planType
    override val used get() = totalDataUsed
    override val remaining get() = remainingData
    override val remainingFraction get() = 1f - usedPercentage
}
