package dataplan

/**
 * One row of PLANS_TABLE. durationType picks the recurring plan that applies: 0 daily, 1 weekly,
 * 2 monthly, 3 custom, 4 three-monthly; a plan that is not recurring uses nonRecurringPlan.
 */
data class DataPlanInfo(
    val planId: Int,
    val planName: String,
    val isRecurringPlan: Boolean,
    val networkType: Int,
    val durationType: Int,
    val numberOfZenvoZaApps: Int,
    val dataLimitValues: DataLimitValues,
    val dailyRecurringPlan: DailyRecurringPlan,
    val weeklyRecurringPlan: WeeklyRecurringPlan,
    val monthlyRecurringPlan: MonthlyRecurringPlan,
    val threeMonthsRecurringPlan: ThreeMonthsRecurringPlan,
    val customRecurringPlan: CustomRecurringPlan,
    val nonRecurringPlan: NonRecurringPlan
)
