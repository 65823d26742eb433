/*
 * Holds the whole state of the add-or-edit data plan sheet in immutable fields, and adds read-only
 * aliases so step-based code reads the same values under other names.
 */
package app.plan

internal data class AddOrEditDataPlanScreenState(
    val isRecurringPlanData: PlanTypeInfo,
    val dataPlanName: DataPlanName,
    val selectedNetworkType: Int,
    val selectedDurationType: Int,
    val dailyDurationTypeData: DataUsageConfig,
    val weeklyDurationTypeData: PlanWeekInfo,
    val monthlyDurationTypeData: PlanDayInfo,
    val threeMonthsDurationTypeData: PlanMonthInfo,
    val customDurationTypeData: CustomDurationTypeData,
    val nonRecurringPlanData: NonRecurringPlanData,
    val dataLimit: DataLimit,
    val zenvoZaAppsData: PlanCountInfo,
    val bottomSheetContentType: Int,
    val showAdLoading: Boolean,
    val dateLimitValues: DateLimitValues
) {
    // The plan sheet's names for these parts (see State).
    val stepMode: PlanTypeInfo get() = isRecurringPlanData
    /**
     * currentStep is only another name for bottomSheetContentType, so the two can never differ.
     */
    val currentStep: Int get() = bottomSheetContentType
    val stepOne: DataUsageConfig get() = dailyDurationTypeData
    val stepTwo: PlanWeekInfo get() = weeklyDurationTypeData
    val stepThree: PlanDayInfo get() = monthlyDurationTypeData
    /**
     * The step numbers do not follow field order: stepFour is the custom duration and stepFive is
     * the three-month data.
     */
    val stepFour: CustomDurationTypeData get() = customDurationTypeData
    val stepFive: PlanMonthInfo get() = threeMonthsDurationTypeData
    val dateSelection: NonRecurringPlanData get() = nonRecurringPlanData
    val dateBounds: DateLimitValues get() = dateLimitValues
}
