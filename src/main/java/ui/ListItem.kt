package ui

/**
 * One data plan as the plan list shows it: limit, validity and type texts, used and remaining
 * data, the used fraction (0 to 1) and the network icon.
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
)
