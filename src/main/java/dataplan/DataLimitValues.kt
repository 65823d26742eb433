package dataplan

/**
 * A plan's data limit: the unit (0 MB, 1 GB), the amount as text, and whether the plan is limited
 * at all. Stored in PLANS_TABLE's DATA_LIMIT_UNIT, DATA_LIMIT_VALUE and IS_LIMITED_DATA.
 */
data class DataLimitValues(
    val dataLimitUnit: Int,
    val dataLimitValue: String,
    val isLimitedData: Boolean
) {
    val isLimited: Boolean get() = isLimitedData

    val isInfinite: Boolean get() = !isLimitedData
}
