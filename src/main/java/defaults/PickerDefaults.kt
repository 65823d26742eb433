package defaults

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import date.PickerMonth
import java.text.DateFormatSymbols
import java.util.Calendar
import text.TextStyleSpec
import weekday.WeekdayLabel

/** The months and weekdays of the date picker, named in the default locale. */
object MonthCatalog {
    /** The weekdays from Sunday to Saturday. */
    @JvmStatic
    val weekdays: List<WeekdayLabel>
        get() {
            val names = DateFormatSymbols.getInstance().shortWeekdays
            return (Calendar.SUNDAY..Calendar.SATURDAY).map { WeekdayLabel(names[it], it, if (it == Calendar.SUNDAY) 1 else 0) }
        }

    /** The twelve months of year, January first. */
    @JvmStatic
    fun monthsOf(year: Int): List<PickerMonth> {
        val names = DateFormatSymbols.getInstance().months
        val days = weekdays
        return (0 until 12).map { month ->
            val first = Calendar.getInstance()
            first.clear()
            first.set(year, month, 1)
            PickerMonth(names[month], month, year, first.getActualMaximum(Calendar.DAY_OF_MONTH), days[first.get(Calendar.DAY_OF_WEEK) - 1])
        }
    }
}

/** The date picker's default look (sizes in dp, colours as Color's packed value). */
object StyleDefaults {
    @JvmField val contentHeight: Float = 300f
    @JvmField val headerHeight: Float = 56f
    @JvmField val headerTextStyle: TextStyleSpec = TextStyleSpec(TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Medium))
    @JvmField val headerPadding: Float = 16f
    @JvmField val headerColor: Long = Color.Black.value.toLong()
    @JvmField val weekdayTextStyle: TextStyleSpec = TextStyleSpec(TextStyle(color = Color.Gray, fontSize = 12.sp))
    @JvmField val dayTextStyle: TextStyleSpec = TextStyleSpec(TextStyle(color = Color.Black, fontSize = 14.sp))
    @JvmField val selectedDayTextStyle: TextStyleSpec = TextStyleSpec(TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold))
    @JvmField val accentColor: Long = Color.Red.value.toLong()
    @JvmField val disabledColor: Long = Color.LightGray.value.toLong()
    @JvmField val dayCellSize: Float = 36f
    @JvmField val highlightColor: Long = Color.Blue.value.toLong()
    @JvmField val dayShape: Shape = CircleShape
    @JvmField val pickerTextStyle: TextStyleSpec = TextStyleSpec(TextStyle(color = Color.Gray, fontSize = 16.sp))
    @JvmField val selectedPickerTextStyle: TextStyleSpec = TextStyleSpec(TextStyle(color = Color.Black, fontSize = 18.sp))
    @JvmField val selectionBandHeight: Float = 40f
    @JvmField val selectionBandColor: Long = Color.LightGray.copy(alpha = 0.3f).value.toLong()
    @JvmField val selectionBandShape: Shape = RoundedCornerShape(8.dp)
}
