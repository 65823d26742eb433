/*
 * Draws the month and year picker columns as the content of an animated visibility block, reading
 * the current indices and label lists from the calendar UI state each time it runs. Month picks go
 * through a MonthSelectionHandler of kind 0 and year picks through one of kind 1, both bound to
 * the same view model.
 */
package app.calendar.picker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.calendar.state.CalendarStyle
import app.calendar.state.CalendarUiState
import app.calendar.viewmodel.DatePickerViewModel

class AnimatedMonthPanel(
    private val style: CalendarStyle,
    private val changed: Int,
    private val uiState: State<CalendarUiState>,
    private val viewModel: DatePickerViewModel,
    private val width: MutableState<Dp>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        // BoxScopeInstance supplies the BoxScope align modifier here, so the columns are centred
        // when the enclosing layout is a Box.
        val modifier = with(BoxScopeInstance) { Modifier.align(Alignment.Center) }
        PickerColumns(
            modifier,
            uiState.value.displayedMonthIndex,
            MonthSelectionHandler(viewModel, 0),
            uiState.value.selectedYearIndex,
            MonthSelectionHandler(viewModel, 1),
            uiState.value.months,
            uiState.value.years,
            width.value.value,
            style,
            composer,
            (changed shl 12 and 0xe000000) or 0x240000,
            0,
        )
    }
}
