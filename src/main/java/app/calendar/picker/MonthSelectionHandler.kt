/*
 * Turns a picked index into a view-model change. Month picks rewrite the displayed month inside
 * the UI state, and year picks call selectYear.
 */
package app.calendar.picker

import app.calendar.viewmodel.DatePickerViewModel

/**
 * Kind 0 shows the chosen month, kind 1 forwards the chosen year to the view model.
 */
class MonthSelectionHandler(
    private val viewModel: DatePickerViewModel,
    private val kind: Int,
) : (Int) -> Unit {

    fun select(index: Int) {
        when (kind) {
            0 -> {
                val uiState = viewModel.uiState
                val current = uiState.value
                // If the state holds no value, a month pick is dropped.
                if (current != null) {
                    uiState.value = current.copy(
                        displayedMonthIndex = index,
                        displayedMonth = viewModel.availableMonths[index % 12],
                    )
                }
            }

            else -> viewModel.selectYear(index)
        }
    }

    override fun invoke(index: Int) {
        when (kind) {
            0 -> select(index)
            else -> select(index)
        }
    }
}
