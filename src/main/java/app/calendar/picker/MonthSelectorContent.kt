/*
 * Provides one content lambda type shared by two unrelated uses: the date picker's day grid and a
 * labelled toggle row. Every field is loosely typed and holds a different value depending on kind,
 * so the two public constructors are the only way to pair a kind with matching field contents.
 * Invoke casts each field back, and a mismatched pairing would fail with ClassCastException. The
 * scope argument is never read in either branch.
 */
package app.calendar.picker

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.calendar.handlers.DaySelectionHandler
import app.calendar.model.DateRange
import app.calendar.state.CalendarStyle
import app.calendar.state.CalendarUiState
import app.calendar.viewmodel.DatePickerViewModel
import app.compose.CompositionKeys
import app.compose.RuntimeErrors
import app.core.DataToggle
import app.core2.ComposeUtils
import app.floatingwindow.ui.ToggleItemHandler
import app.resources.AppColors
import app.ui.ToggleSwitch
import app.util.AppUtils

/**
 * Shared content lambda: kind 0 draws the day grid inside the fade animation,
 * kind 1 draws a toggle row inside a dropdown menu item.
 */
class MonthSelectorContent private constructor(
    private val kind: Int,
    private val rangeOrItems: Any,
    private val flagsOrIndex: Int,
    private val widthOrChecked: MutableState<*>,
    private val styleOrActive: Any,
    private val stateOrCallback: Any,
    private val viewModelOrContext: Any,
    private val callbackOrExpanded: Any,
) : (Any, Composer, Int) -> Unit {

    /**
     * Sets kind 1, so the fields hold the item list, row index, checked state, active state,
     * selection callback, context and expanded state.
     */
    constructor(
        index: Int,
        context: Context,
        isChecked: MutableState<Boolean>,
        isActive: MutableState<Boolean>,
        expanded: MutableState<Boolean>,
        items: List<DataToggle>,
        onSelect: (Int) -> Unit,
    ) : this(1, items, index, isChecked, isActive, onSelect, context, expanded)

    /**
     * Sets kind 0, so the fields hold the date range, change flags, width state, style, UI state,
     * view model and date callback.
     */
    constructor(
        dateRange: DateRange,
        style: CalendarStyle,
        changed: Int,
        uiState: MutableState<CalendarUiState>,
        width: MutableState<Dp>,
        viewModel: DatePickerViewModel,
        onDateSelected: (Int, Int, Int) -> Unit,
    ) : this(0, dateRange, changed, width, style, uiState, viewModel, onDateSelected)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            // This branch has no skip check, so each call draws DayCell from the current UI state
            // values. Reading those state values during composition makes it run again when the
            // state changes.
            0 -> {
                val uiState = stateOrCallback as State<CalendarUiState>
                val displayedMonth = uiState.value.displayedMonth
                val selectedDay = uiState.value.selectedDay
                val selectedMonth = uiState.value.selectedMonth
                val highlightedDay: Int? = uiState.value.highlightedDay
                // The width state holds a Dp in this kind, and its raw float value is what DayCell
                // receives.
                val width = (widthOrChecked.value as Dp).value
                val dateRange = rangeOrItems as DateRange
                // A new DaySelectionHandler is built on every call from the view model, the date
                // callback and the UI state.
                val onDaySelected = DaySelectionHandler(
                    viewModelOrContext as DatePickerViewModel,
                    callbackOrExpanded as (Int, Int, Int) -> Unit,
                    uiState,
                    25,
                )
                val style = styleOrActive as CalendarStyle
                val flags = flagsOrIndex
                // DayCell gets no modifier and defaults mask 1. The flags keep only two bit groups
                // of the captured value: for example, 0x1000 yields (0x8000 and 0xe000) or
                // (0x1000000 and 0xe000000) = 0x8000.
                DayCell(
                    null, selectedDay, displayedMonth, highlightedDay, dateRange, onDaySelected,
                    selectedMonth, width, style, composer,
                    (flags shl 3 and 0xe000) or (flags shl 12 and 0xe000000), 1,
                )
            }

            else -> {
                // The row is skipped only when bit 0x10 is set, bits 0x1 and 0x40 are clear, and
                // the composer reports that it may skip.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = Modifier.fillMaxWidth(1.0f)
                val horizontalArrangement = Arrangement.SpaceBetween
                val verticalAlignment = Alignment.CenterVertically
                val items = rangeOrItems as List<DataToggle>
                val index = flagsOrIndex
                val isActive = styleOrActive as MutableState<Boolean>
                val onSelect = stateOrCallback as (Int) -> Unit
                val context = viewModelOrContext as Context
                val expanded = callbackOrExpanded as MutableState<Boolean>
                // The row is built directly as a layout node across the full width, with children
                // pushed to both ends and centred vertically.
                val measurePolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val factory = ComposeUiNode.Constructor
                // When the composer's applier is not an Applier, RuntimeErrors.invalidApplier is
                // called before the node is started.
                if (composer.applier !is Applier<*>) {
                    RuntimeErrors.invalidApplier()
                }
                composer.startReusableNode()
                // A node is created on the first composition and reused on later ones.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy, composition locals, key hash and modifier are all written to
                // the node before its children, Text and ToggleSwitch, are emitted.
                ComposeUtils.setNodeValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeUtils.setNodeValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionKeys.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUtils.setNodeValue(composer, materialized, ComposeUiNode.SetModifier)
                // The index picks both this label resource and the item ToggleItemHandler acts on,
                // so it must lie inside items.
                val title = AppUtils.localizedString(items[index].titleRes, composer)
                val typographyLocal = LocalTypography
                Text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer.consume(typographyLocal).bodyLarge, composer, 0, 0, 65534,
                )
                // The checked value is read from the shared width-or-checked state. The switch
                // colours follow isActive: AppColors.active when true, AppColors.inactive
                // otherwise.
                ToggleSwitch(
                    widthOrChecked.value as Boolean,
                    ToggleItemHandler(index, context, isActive, widthOrChecked, expanded, items, onSelect),
                    null,
                    false,
                    null,
                    ComposeUtils.toggleColors(
                        if (isActive.value) AppColors.active else AppColors.inactive,
                        composer,
                        0,
                        30,
                    ),
                    composer,
                    0,
                    28,
                )
                // Closes the row node opened by startReusableNode, so the label and the switch
                // both sit inside it.
                composer.endNode()
            }
        }
    }
}
