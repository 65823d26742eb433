package picker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.lazy.LazyListState
import app.calendar.picker.ToggleLoadingCoroutine
import date.DateLimits
import date.PickerDate
import date.PickerMonth
import defaults.MonthCatalog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import runtime.runComposable
import runtime.updateChangedFlags
import style.PickerState
import style.PickerStyle
import viewmodel.DatePickerViewModel
import com.google.gson.internal.a as header
import com.google.gson.internal.b as datePicker
import com.google.gson.internal.c as pickerColumn
import com.google.gson.internal.f as monthGrid
import com.google.gson.internal.g as dayCell
import com.google.gson.internal.h as weekdayCell
import com.google.gson.internal.i as pickerColumns
import com.google.gson.internal.j as pickerRow

// The date picker's lambdas (com.google.gson.internal.a to j are its composables).

/** A click on a picker row: reports the row's value index (row index less the padding rows). */
typealias PickerItemClick = app.calendar.picker.DecrementMonthAction

/** A header action: kind 0 shows the next month, 1 the previous one, 2 switches year mode. */
class HeaderAction(private val viewModel: DatePickerViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.moveMonth(1)
            1 -> viewModel.moveMonth(-1)
            else -> viewModel.toggleYearMode()
        }
    }
}

/** A header arrow: kind 0 the start (previous month) one, 1 the end (next month) one. */
class HeaderIconContent(
    private val style: PickerStyle,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        runComposable(composer, flags) {
            IconButton(onClick = onClick) {
                Icon(
                    if (kind == 0) Icons.Filled.KeyboardArrowLeft else Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = Color(style.headerTextStyle.color().toULong())
                )
            }
        }
    }
}

/** The month grid of the month on display; a picked day goes to the view model, whose state SelectionEffect reports to onDateSelected. */
class CalendarContent(
    private val limits: DateLimits?,
    private val style: PickerStyle?,
    private val changed: Int,
    private val pickerState: Lazy<*>,
    private val height: MutableState<*>,
    private val viewModel: DatePickerViewModel,
    onDateSelected: (Int, Int, Int) -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        val state = pickerState.value as PickerState
        val month = state.month
        val cellSize = style!!.dayCellSize
        // The weekday row and the week rows share the height; what they leave is spread between them.
        val rows = (month.firstDay.index - 1 + month.dayCount + 6) / 7 + 1
        val spacing = ((height.value as Dp).value - rows * cellSize) / rows
        monthGrid(
            null, state.year, month, state.day, limits!!, { day: Int -> viewModel.pickDay(day) }, state.selectedMonth,
            if (spacing > 0f) spacing else 0f, style, composer, 0, 1
        )
    }
}

/** Year mode: the month column and the year column. */
class YearPickerContent(
    private val style: PickerStyle?,
    private val changed: Int,
    private val pickerState: Lazy<*>,
    private val viewModel: DatePickerViewModel,
    private val height: MutableState<*>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        val state = pickerState.value as PickerState
        pickerColumns(
            null,
            state.month.number,
            { month: Int -> viewModel.showMonth(month) },
            state.year - DatePickerViewModel.FIRST_YEAR,
            { index: Int -> viewModel.showYear(index) },
            viewModel.years,
            MonthCatalog.monthsOf(state.year).map { it.name },
            (height.value as Dp).value,
            style!!,
            composer,
            0,
            1
        )
    }
}

/** Sets the view model to the picker's initial date (completion: the continuation a compiled coroutine lambda is made with; none here). */
class InitEffect(
    private val viewModel: DatePickerViewModel,
    private val date: PickerDate?,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.start(date!!)
    }
}

/**
 * Reports each date the user picks to onDateSelected (year, month with 0 for January, day); completion as in
 * InitEffect.
 */
class SelectionEffect(
    private val onDateSelected: (Int, Int, Int) -> Unit,
    private val pickerState: Lazy<*>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { (pickerState.value as PickerState).pickedDate }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { onDateSelected(it.year, it.month, it.day) }
    }
}

/** The overlay of a picker column: none, the selection band is drawn beneath it. */
object PickerSlots {
    @JvmField
    val item: Any = emptyOverlay
}

private val emptyOverlay: @Composable () -> Unit = {}

/**
 * The rows of a picker column: padding rows, then the values, then padding rows. A click on a value scrolls
 * it to the middle and reports it.
 */
class PickerListContent(
    private val height: Float,
    private val selectedIndex: Int,
    private val changed: Int,
    private val listState: LazyListState,
    private val scrolling: MutableState<*>,
    private val alignment: Alignment?,
    private val style: PickerStyle,
    private val values: List<*>,
    private val onSelectedChange: (Int) -> Unit,
    private val scope: CoroutineScope
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        val isScrolling = scrolling as MutableState<Boolean>
        val onClick = { index: Int ->
            scope.launch { ToggleLoadingCoroutine(onSelectedChange, index, listState, isScrolling).invoke(this) }
            Unit
        }
        list.items(values.size + style.visibleItemCount / 2 * 2) { row ->
            pickerRow(row, selectedIndex, values, onClick, alignment, style, height, currentComposer, 0)
        }
    }
}

/** The month grid's cells: the weekday row, then blank cells up to the first day, then the days. */
class MonthGridContent(
    private val rowSpacing: Float,
    private val changed: Int,
    private val year: Int,
    private val month: PickerMonth,
    private val selectedMonth: PickerMonth?,
    private val limits: DateLimits,
    private val style: PickerStyle,
    private val selectedDay: Int?,
    private val onDayClick: (Int) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        val weekdays = MonthCatalog.weekdays
        grid.items(weekdays.size) { index -> weekdayCell(style, weekdays[index], currentComposer, 0) }
        val blanks = month.firstDay.index - 1
        grid.items(blanks + month.dayCount) { index ->
            if (index >= blanks) {
                dayCell(index, month, year, selectedMonth, selectedDay, limits, onDayClick, rowSpacing, style, currentComposer, 0)
            }
        }
    }
}

class HeaderRestart(
    private val modifier: Modifier?, private val title: String, private val onEndIconClick: () -> Unit,
    private val onStartIconClick: () -> Unit, private val onTitleClick: () -> Unit, private val showArrows: Boolean,
    private val style: PickerStyle, private val titleColor: Long, private val changed: Int, private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = header(
        modifier, title, onEndIconClick, onStartIconClick, onTitleClick, showArrows, style, titleColor, composer,
        updateChangedFlags(changed or 1), defaults
    )
}

class DatePickerRestart(
    private val modifier: Modifier?, private val onDateSelected: (Int, Int, Int) -> Unit, private val date: PickerDate?,
    private val limits: DateLimits?, private val style: PickerStyle?, private val id: Int, private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        datePicker(modifier, onDateSelected, date, limits, style, id, composer, updateChangedFlags(changed or 1), defaults)
}

class PickerListRestart(
    private val modifier: Modifier?, private val selectedIndex: Int, private val onSelectedChange: (Int) -> Unit,
    private val values: List<*>, private val alignment: Alignment?, private val style: PickerStyle,
    private val height: Float, private val changed: Int, private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = pickerColumn(
        modifier, selectedIndex, onSelectedChange, values, alignment, style, height, composer,
        updateChangedFlags(changed or 1), defaults
    )
}

class MonthGridRestart(
    private val modifier: Modifier?, private val year: Int, private val month: PickerMonth, private val selectedDay: Int?,
    private val limits: DateLimits, private val onDayClick: (Int) -> Unit, private val selectedMonth: PickerMonth?,
    private val rowSpacing: Float, private val style: PickerStyle, private val changed: Int, private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = monthGrid(
        modifier, year, month, selectedDay, limits, onDayClick, selectedMonth, rowSpacing, style, composer,
        updateChangedFlags(changed or 1), defaults
    )
}

class DayCellRestart(
    private val cellIndex: Int, private val month: PickerMonth, private val year: Int, private val selectedMonth: PickerMonth?,
    private val selectedDay: Int?, private val limits: DateLimits, private val onDayClick: (Int) -> Unit,
    private val rowSpacing: Float, private val style: PickerStyle, private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = dayCell(
        cellIndex, month, year, selectedMonth, selectedDay, limits, onDayClick, rowSpacing, style, composer,
        updateChangedFlags(changed or 1)
    )
}

class PickerColumnsRestart(
    private val modifier: Modifier?, private val startIndex: Int, private val onStartChange: (Int) -> Unit,
    private val endIndex: Int, private val onEndChange: (Int) -> Unit, private val endValues: List<*>,
    private val startValues: List<*>, private val height: Float, private val style: PickerStyle,
    private val changed: Int, private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = pickerColumns(
        modifier, startIndex, onStartChange, endIndex, onEndChange, endValues, startValues, height, style, composer,
        updateChangedFlags(changed or 1), defaults
    )
}

class PickerItemRestart(
    private val index: Int, private val selectedIndex: Int, private val values: List<*>,
    private val onSelectedChange: (Int) -> Unit, private val alignment: Alignment?, private val style: PickerStyle,
    private val height: Float, private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = pickerRow(
        index, selectedIndex, values, onSelectedChange, alignment, style, height, composer, updateChangedFlags(changed or 1)
    )
}
