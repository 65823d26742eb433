/*
 * Holds data-limit form state; defaults to a limited value of 1.
 */
package app.plan

data class DataLimit(val showLimitedDataSwitch: Boolean = true, val isLimitedData: Boolean = true, val dataLimitValue: String = "1", val dataUnitId: Int = 1, val showError: Boolean = false)
