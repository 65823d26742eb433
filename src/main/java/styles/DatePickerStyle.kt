package styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import style.PickerStyle
import text.TextStyleSpec

/**
 * The date picker's look (style.PickerStyle) from Compose values, in PickerStyle's field order, as
 * showDatePicker builds it: sizes in dp, colours as Color, text styles as TextStyle.
 */
fun DatePickerStyle(
    contentHeight: Int,
    headerHeight: Float,
    headerTextStyle: TextStyle,
    headerPadding: Float,
    headerColor: Color,
    weekdayTextStyle: TextStyle,
    dayTextStyle: TextStyle,
    selectedDayTextStyle: TextStyle,
    accentColor: Color,
    disabledColor: Color,
    dayCellSize: Float,
    highlightColor: Color,
    dayShape: Shape,
    pickerTextStyle: TextStyle,
    selectedPickerTextStyle: TextStyle,
    selectedScale: Float,
    visibleItemCount: Int,
    selectionBandHeight: Float,
    selectionBandColor: Color,
    selectionBandShape: Shape,
): PickerStyle = PickerStyle(
    contentHeight.toFloat(), headerHeight, TextStyleSpec(headerTextStyle), headerPadding, headerColor.value.toLong(),
    TextStyleSpec(weekdayTextStyle), TextStyleSpec(dayTextStyle), TextStyleSpec(selectedDayTextStyle),
    accentColor.value.toLong(), disabledColor.value.toLong(), dayCellSize, highlightColor.value.toLong(), dayShape,
    TextStyleSpec(pickerTextStyle), TextStyleSpec(selectedPickerTextStyle), selectedScale, visibleItemCount,
    selectionBandHeight, selectionBandColor.value.toLong(), selectionBandShape,
)
