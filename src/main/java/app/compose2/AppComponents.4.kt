package app.compose2

import android.content.Context
import android.graphics.Rect
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import core.ApplicationScope
import dates.Date
import dates.DateRange
import defaults.PickerBorderColor
import defaults.PickerBorderWidth
import defaults.PickerButtonShape
import defaults.PickerElevation
import defaults.PickerItemStyle
import defaults.PickerRowHeight
import defaults.PickerSelectedItemStyle
import defaults.PickerSelectionColor
import defaults.PickerShape
import defaults.PickerTitleColor
import defaults.PickerTitleSize
import defaults.PickerTitleStyle
import menu.MenuViewModel
import oh.mypackage.hasnoname.R
import styles.DatePickerStyle
import theme.Alizarin
import theme.BACKGROUND
import theme.ContentPadding
import theme.PaddingLarge
import theme.PaddingMedium
import theme.PrimaryDark
import theme.dividerColor
import theme.textStyleHeading3
import theme.textStyleTitle

/**
 * Volatile so a scope set on one thread is seen by others; JvmField exposes it as a plain static
 * field.
 */
@JvmField
@Volatile
var applicationScope: ApplicationScope? = null

/**
 * A composable that displays the menu of the [MenuViewModel] below a top app bar,
 * as long as the menu has any items.
 *
 * @param onMenuExit A lambda function to be invoked when the menu should be exited.
 * @param context The Android context.
 */
@Composable
fun showMenu(navController: NavHostController, context: Context? = LocalContext.current, onMenuExit: () -> Unit) {

    val viewModel: MenuViewModel = viewModel(
        factory = MenuViewModelFactory( context )
    )
    val menuState: MenuViewModel.MenuTree = viewModel.menuState.value
    // The tree is loaded by the effect below, so at first this is false and no menu is drawn until
    // setMenuTree fills it.
    if(menuState.isAny){

        val content: LazyListScope.() -> Unit = {
            // Form the menu:
            menuState.children.forEachIndexed { index, menuItem ->
                item {
                    renderMenuItem(index, menuItem, navController, context){ClickedIndex->
                        viewModel.activateChild(ClickedIndex )
                    }
                }
            }
        }

        renderWithTopAppBar(
            R.string.menu,
            onMenuExit = { onMenuExit() },
            content = content
        )
    }

    // Keyed on Unit, this runs once when showMenu enters the composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        Helper().createMenuViewModel(context)?.also { viewModel.setMenuTree(it) }
    }

    // Pops the back stack before telling the caller, so onMenuExit runs with the menu already off
    // the stack.
    BackHandler {
        navController.popBackStack()
        onMenuExit()
    }
}

// Grows a capacity by half, or to the next power of two that holds minCapacity.
fun newCapacity(currentCapacity: Int, minCapacity: Int): Int {
    // A negative minCapacity means the requested size has already overflowed Int, so no capacity
    // can hold it.
    if (minCapacity < 0) throw AssertionError("cannot store more than MAX_VALUE elements")
    // 50% bigger than before ;)
    var newCapacity: Int = currentCapacity + (currentCapacity shr 1) + 1
    if (newCapacity < minCapacity) {
        // Rounds minCapacity up to a power of two, e.g. 20 gives highestOneBit(19) = 16, shifted
        // to 32. Above 2^30 the shift turns negative.
        val tester = Integer.highestOneBit(minCapacity - 1) shl 1
        newCapacity = tester
    }
    // Either formula can overflow past Int.MAX_VALUE into a negative value, so the result is
    // clamped instead.
    return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
}

@Composable
fun showDatePicker(
    background: Color = BACKGROUND,
    elevationIn: Float = PickerElevation,
    buttonText: Int = R.string.pick_a_start_date,
    helpText: Int = R.string.edit_pack_validity,
    startYear: Int = 2023,
    startMonth: Int = 0,
    startDay: Int = 1,
    onStartPick: Date? = null,
    onEndPick: Date? = null,
    onDone: (Date) -> Unit,
    onClose: () -> Unit
) {

    // remember keeps the first start values; later changes to startYear, startMonth or startDay
    // don't reset the selection.
    val selectedYear = remember { mutableStateOf(startYear)}
    val selectedMonth = remember { mutableStateOf(startMonth)}
    val selectedDay = remember { mutableStateOf(startDay)}
    // Logs on every recomposition, including each date change.
    Log.d("MyDatePicker","selectedDay = ${selectedDay.value}")

    Column(modifier = Modifier.fillMaxWidth()) {
        Info(helpText) { onClose() }
        Column(modifier = Modifier.fillMaxWidth().padding(ContentPadding)) {
            Column(modifier = createBackground(MaterialTheme.colorScheme.background)) {
                Text(
                    stringResource(buttonText),
                    modifier = Modifier.fillMaxWidth().padding(PaddingMedium),
                    style = MaterialTheme.typography.textStyleTitle
                )
                Divider(color = MaterialTheme.colorScheme.dividerColor)
                Column(modifier = Modifier.fillMaxWidth().padding(PaddingLarge, 20.dp)) {
                    val date = Date(selectedYear.value, selectedMonth.value, selectedDay.value)
                    val titleStyle = MaterialTheme.typography.textStyleTitle
                    val selectedStyle = MaterialTheme.typography.textStyleTitle.copy(color = Alizarin)
                    val selectedColor = MaterialTheme.colorScheme.primary
                    val headerStyle = MaterialTheme.typography.textStyleTitle.copy(color = PrimaryDark)
                    // Colours, sizes and text styles of the picker.
                    val pickerStyle = DatePickerStyle(
                        300,
                        elevationIn,
                        PickerTitleStyle,
                        PickerTitleSize,
                        PickerTitleColor,
                        headerStyle,
                        titleStyle,
                        selectedStyle,
                        selectedColor,
                        PickerSelectionColor,
                        PickerRowHeight,
                        background,
                        PickerShape,
                        PickerItemStyle,
                        PickerSelectedItemStyle,
                        1.2F,
                        7,
                        PickerBorderWidth,
                        PickerBorderColor,
                        PickerButtonShape
                    )
                    val dateRange = DateRange(onStartPick, onEndPick)
                    DatePickerView(
                        onDateChange = { picked: Date ->
                            selectedYear.value = picked.year
                            selectedMonth.value = picked.month
                            selectedDay.value = picked.day
                        },
                        date = date,
                        dateRange = dateRange,
                        style = pickerStyle
                    )
                }
            }
            ActionButton(R.string.set_cycle, background) {
                // Uses the latest picked values, not the start parameters.
                onDone(Date(selectedYear.value, selectedMonth.value, selectedDay.value))
            }
        }
    }
}

@Composable
fun showGoalScreen(@DrawableRes res: Int = R.drawable.maret_analysis, @StringRes strId: Int = R.string.what_is_your_goal) {
    Column( modifier = Modifier.padding(top = 48.dp, bottom = 6.dp).fillMaxWidth()) {
        Image(
            painter = loadVectorPainter(res),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Text(stringResource(strId),
            style = MaterialTheme.typography.textStyleHeading3
        )
    }
}

// Measures the bounds of a text range, adding up the pieces between metric affecting spans.
fun measureTextBounds(
    paint: TextPaint,
    sequence: CharSequence,
    start: Int,
    end: Int
): Rect {
    // Starting one before start lets a span that begins exactly at start count as a transition. If
    // the first transition is end, no metric affecting span changes inside the range, so the plain
    // paint measures it in one pass.
    if (sequence is Spanned && sequence.nextSpanTransition(
            start - 1,
            end,
            MetricAffectingSpan::class.java
        ) != end
    ) {
        val result = Rect()
        val temp = Rect()
        val workPaint = TextPaint()
        var cur = start
        while (cur < end) {
            val next: Int =
                sequence.nextSpanTransition(cur, end, MetricAffectingSpan::class.java)
            val spans = sequence.getSpans(
                cur,
                next, MetricAffectingSpan::class.java
            )
            // Resets to the caller's paint for each piece so span changes from earlier pieces
            // don't carry over.
            workPaint.set(paint)
            for (span in spans) {
                // Zero-length spans cover no text and must not change the measure state.
                if (sequence.getSpanStart(span) !=
                    sequence.getSpanEnd(span)
                ) {
                    span.updateMeasureState(workPaint)
                }
            }
            getTextBounds(workPaint, sequence, cur, next, temp)
            // Pieces are laid side by side, so widths add up. Because the result starts at 0, left
            // stays 0, top never exceeds 0 and bottom never falls below 0.
            result.right += temp.width()
            result.top = Math.min(result.top, temp.top)
            result.bottom = Math.max(result.bottom, temp.bottom)
            cur = next
        }
        return result
    }
    val result = Rect()
    getTextBounds(paint, sequence, start, end, result)

    return result
}
