// Stands for the wheel picker library's look (the library R8 merged into the app as app.wheel and app.swipe is
// not served): the rows a wheel shows, each row's height and text size, and the text colours of the picked row
// and the others.
package app.state

import androidx.compose.ui.graphics.Color

class PickerConfig(
    /** The rows a wheel shows at once, odd so that one row stands in the middle. */
    val visibleItemCount: Int = 3,
    /** A row's height in dp. */
    val itemHeight: Float = 40f,
    /** A row's text size in sp. */
    val fontSize: Int = 18,
    val textColor: Color = Color.Gray,
    val selectedTextColor: Color = Color.Black,
)
