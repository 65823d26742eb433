package viewmodel

import androidx.lifecycle.ViewModel
import date.PickerDate
import defaults.MonthCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import style.PickerState

/** The date picker's state: the month on display, the selected day, year mode. */
class DatePickerViewModel : ViewModel() {
    private val current = MutableStateFlow<PickerState?>(null)

    /** The state, once start has set it. */
    val state: Flow<PickerState> = current.filterNotNull()

    /** The years the year column offers. */
    val years: List<String> = (FIRST_YEAR..LAST_YEAR).map { it.toString() }

    /** Shows date's month with date selected; a picker that already has a state keeps it. */
    fun start(date: PickerDate) {
        if (current.value == null) {
            current.value = PickerState(date.year, MonthCatalog.monthsOf(date.year)[date.month], date.day)
        }
    }

    private fun update(change: (PickerState) -> PickerState) {
        val state = current.value ?: return
        current.value = change(state)
    }

    /** Shows the month months after the one on display (back for a negative count). */
    fun moveMonth(months: Int) = update {
        val index = it.year * 12 + it.month.number + months
        val year = Math.floorDiv(index, 12)
        it.copy(year = year, month = MonthCatalog.monthsOf(year)[Math.floorMod(index, 12)])
    }

    /** Switches between the month grid and the month and year columns. */
    fun toggleYearMode() = update { it.copy(yearMode = !it.yearMode) }

    /** Shows month (0 is January) of the year on display. */
    fun showMonth(month: Int) = update { it.copy(month = MonthCatalog.monthsOf(it.year)[month]) }

    /** Shows the month on display in the year at index of years. */
    fun showYear(index: Int) = update {
        val year = FIRST_YEAR + index
        it.copy(year = year, month = MonthCatalog.monthsOf(year)[it.month.number])
    }

    /** The user picked day of the month on display. */
    fun pickDay(day: Int) = update { it.copy(day = day, selectedMonth = it.month, picked = true) }

    companion object {
        const val FIRST_YEAR = 1900
        const val LAST_YEAR = 2100
    }
}
