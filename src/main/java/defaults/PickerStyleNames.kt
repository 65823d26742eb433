package defaults

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/*
 * The date picker's default look under the names showDatePicker passes to its style, in the order of
 * style.PickerStyle's fields: the values of StyleDefaults, with the text styles and colours as Compose
 * values (sizes in dp as plain floats).
 */

val PickerElevation: Float get() = StyleDefaults.headerHeight
val PickerTitleStyle: TextStyle get() = StyleDefaults.headerTextStyle.style
val PickerTitleSize: Float get() = StyleDefaults.headerPadding
val PickerTitleColor: Color get() = Color(StyleDefaults.headerColor.toULong())
val PickerSelectionColor: Color get() = Color(StyleDefaults.disabledColor.toULong())
val PickerRowHeight: Float get() = StyleDefaults.dayCellSize
val PickerShape: Shape get() = StyleDefaults.dayShape
val PickerItemStyle: TextStyle get() = StyleDefaults.pickerTextStyle.style
val PickerSelectedItemStyle: TextStyle get() = StyleDefaults.selectedPickerTextStyle.style
val PickerBorderWidth: Float get() = StyleDefaults.selectionBandHeight
val PickerBorderColor: Color get() = Color(StyleDefaults.selectionBandColor.toULong())
val PickerButtonShape: Shape get() = StyleDefaults.selectionBandShape
