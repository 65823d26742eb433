// Stands for the wheel picker library's composables (R8 merged them into the app under this name; the library is
// not served): the time picker (TimePickerContent), its hour, minute and AM/PM wheels (TimePickerWheels), a wheel
// (PickerColumn) and a wheel's row (PickerItem), in the lowered form the app's lambdas call them (composer, changed
// flags, default mask). A wheel is a snapping lazy column with padding rows above and below the values, so the
// picked value stands in the middle row; a click on a row or a swipe that comes to rest picks a value.
package app.wheel

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.settings.MinuteGap
import app.state.PickerConfig
import app.swipe.ItemsLambdaFactory
import app.swipe.MinuteGapLambda
import app.swipe.SectionLambda
import app.swipe.SwipeListLambda
import app.swipe.TimePickerCoroutine
import app.swipe.TimePickerLambda
import app.swipe.TimePickerSectionLambda
import app.viewmodel.TimePicker
import d0.h0_2
import d0.y_2
import java.text.DateFormatSymbols
import k0.v2_2
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import runtime.runComposable
import timeselection.TimeSelection

object CdmaSignalChecks {
    /**
     * The time picker: sets the picker's view model (the activity's TimePicker) to time, then shows its
     * selection on the wheels, with content below them. is24Hour null follows the device's setting. Bit 0 of
     * defaults: modifier takes its default. mode is handed on to the restart lambda only.
     */
    @JvmStatic
    fun TimePickerContent(
        modifier: Modifier?,
        content: (Composer, Int) -> Unit,
        is24Hour: Boolean?,
        minuteGap: MinuteGap,
        time: v2_2,
        config: PickerConfig,
        mode: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-1207046325)
        val resolved = if (defaults and 1 != 0) Modifier else modifier!!
        runComposable(composer, changed) { TimePickerBody(resolved, content, is24Hour, minuteGap, time, config) }
        composer.endRestartGroup()?.updateScope(
            TimePickerLambda(resolved, content, is24Hour, minuteGap, time, config, mode, changed, defaults)
        )
    }

    @Composable
    private fun TimePickerBody(
        modifier: Modifier,
        content: (Composer, Int) -> Unit,
        is24Hour: Boolean?,
        minuteGap: MinuteGap,
        time: v2_2,
        config: PickerConfig,
    ) {
        val picker = viewModel<TimePicker>()
        val twentyFourHour = is24Hour ?: DateFormat.is24HourFormat(LocalContext.current)
        val selection = remember(picker) { mutableStateOf(picker.uiState.d()) }
        DisposableEffect(picker) {
            val observer = Observer<TimeSelection?> { selection.value = it }
            picker.uiState.observeForever(observer)
            onDispose { picker.uiState.removeObserver(observer) }
        }
        LaunchedEffect(picker, time.a, time.b, minuteGap, twentyFourHour) {
            TimePickerCoroutine(picker, time, minuteGap, twentyFourHour).invoke(this)
        }
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            val shown = selection.value
            if (shown != null) {
                TimePickerWheels(
                    Modifier, shown.hours, shown.hourIndex, MinuteGapLambda(picker, 0), shown.minutes, shown.minuteIndex,
                    MinuteGapLambda(picker, 1), DateFormatSymbols.getInstance().amPmStrings.toList(), shown.amPmIndex,
                    MinuteGapLambda(picker, 2), shown.is24Hour, config, {}, currentComposer, 0, 0, 0,
                )
            }
            content(currentComposer, 0)
        }
    }

    /** The hour and minute wheels side by side, and the AM/PM wheel after them unless is24Hour. Bit 0 of defaults: modifier. */
    @JvmStatic
    fun TimePickerWheels(
        modifier: Modifier?,
        hours: List<*>,
        hourIndex: Int,
        onHourSelected: (Int) -> Unit,
        minutes: List<*>,
        minuteIndex: Int,
        onMinuteSelected: (Int) -> Unit,
        amPmItems: List<*>,
        amPmIndex: Int,
        onAmPmSelected: (Int) -> Unit,
        is24Hour: Boolean,
        config: PickerConfig,
        onScrollFinished: () -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(1400612290)
        val resolved = if (defaults and 1 != 0) Modifier else modifier!!
        runComposable(composer, changed) {
            Row(resolved, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                val wheel = Modifier.width(64.dp)
                PickerColumn(
                    wheel, hourIndex, onHourSelected, hours, config.fontSize, Alignment.Center, config, true,
                    config.itemHeight, onScrollFinished, currentComposer, 0, 0,
                )
                PickerColumn(
                    wheel, minuteIndex, onMinuteSelected, minutes, config.fontSize, Alignment.Center, config, true,
                    config.itemHeight, onScrollFinished, currentComposer, 0, 0,
                )
                if (!is24Hour) {
                    PickerColumn(
                        wheel, amPmIndex, onAmPmSelected, amPmItems, config.fontSize, Alignment.Center, config, true,
                        config.itemHeight, onScrollFinished, currentComposer, 0, 0,
                    )
                }
            }
        }
        composer.endRestartGroup()?.updateScope(
            TimePickerSectionLambda(
                resolved, hours, hourIndex, onHourSelected, minutes, minuteIndex, onMinuteSelected, amPmItems, amPmIndex,
                onAmPmSelected, is24Hour, config, onScrollFinished, changed, changed1, defaults,
            )
        )
    }

    /**
     * One wheel: visibleItemCount rows of itemHeight dp, the value at selectedIndex in the middle one. A swipe
     * that comes to rest picks the value in the middle and reports it, then onScrollFinished; a new
     * selectedIndex from outside scrolls the wheel to it. Bit 0 of defaults: modifier.
     */
    @JvmStatic
    fun PickerColumn(
        modifier: Modifier?,
        selectedIndex: Int,
        onItemSelected: (Int) -> Unit,
        items: List<*>,
        fontSize: Int,
        alignment: Alignment,
        config: PickerConfig,
        enabled: Boolean,
        itemHeight: Float,
        onScrollFinished: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-1950391541)
        val resolved = if (defaults and 1 != 0) Modifier else modifier!!
        runComposable(composer, changed) {
            val listState = rememberLazyListState(selectedIndex)
            val isScrolling = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            LaunchedEffect(listState) {
                snapshotFlow { listState.isScrollInProgress }.drop(1).filter { !it }.collect {
                    // a swipe (not a click, which reports its own row) came to rest
                    if (!isScrolling.value && items.isNotEmpty()) {
                        onItemSelected(listState.firstVisibleItemIndex.coerceIn(0, items.size - 1))
                        onScrollFinished()
                    }
                }
            }
            LaunchedEffect(selectedIndex) {
                if (!isScrolling.value && listState.firstVisibleItemIndex != selectedIndex) {
                    listState.animateScrollToItem(selectedIndex)
                }
            }
            Box(resolved.height((itemHeight * config.visibleItemCount).dp), contentAlignment = Alignment.Center) {
                LazyColumn(
                    Modifier.fillMaxWidth(),
                    state = listState,
                    userScrollEnabled = enabled,
                    flingBehavior = rememberSnapFlingBehavior(listState),
                ) {
                    val list = this
                    ItemsLambdaFactory(
                        itemHeight, selectedIndex, fontSize, 0, listState as h0_2, isScrolling, alignment, config, items,
                        onScrollFinished, onItemSelected, scope,
                    ).invoke(object : y_2, LazyListScope by list {})
                }
            }
        }
        composer.endRestartGroup()?.updateScope(
            SectionLambda(
                resolved, selectedIndex, onItemSelected, items, fontSize, alignment, config, enabled, itemHeight,
                onScrollFinished, changed, defaults,
            )
        )
    }

    /**
     * Row index of a wheel: the padding rows (visibleItemCount / 2 above and below) are blank; a value row
     * shows its value, in the picked colour at selectedIndex, and a click on it reports the value's index.
     */
    @JvmStatic
    fun PickerItem(
        index: Int,
        selectedIndex: Int,
        items: List<*>,
        onItemSelected: (Int) -> Unit,
        alignment: Alignment,
        config: PickerConfig,
        itemHeight: Float,
        fontSize: Int,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-366521700)
        runComposable(composer, changed) {
            val valueIndex = index - config.visibleItemCount / 2
            val row = Modifier.fillMaxWidth().height(itemHeight.dp)
            if (valueIndex in items.indices) {
                Box(row.clickable { onItemSelected(valueIndex) }, contentAlignment = alignment) {
                    Text(
                        items[valueIndex].toString(),
                        color = if (valueIndex == selectedIndex) config.selectedTextColor else config.textColor,
                        fontSize = fontSize.sp,
                    )
                }
            } else {
                Box(row)
            }
        }
        composer.endRestartGroup()?.updateScope(
            SwipeListLambda(index, selectedIndex, items, onItemSelected, alignment, config, itemHeight, fontSize, changed)
        )
    }
}
