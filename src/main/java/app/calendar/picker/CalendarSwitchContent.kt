/*
 * Stores the arguments of one PickerItem call and replays that call with a given Composer.
 */
package app.calendar.picker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.calendar.state.CalendarStyle

class CalendarSwitchContent(
    private val selectedIndex: Int,
    private val startIndex: Int,
    private val items: List<*>,
    private val onSelect: (Int) -> Unit,
    private val alignment: Alignment.Horizontal,
    private val style: CalendarStyle,
    private val itemSize: Float,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * The flags argument is ignored, and changed is forwarded with its lowest bit set, so 2
     * becomes 3.
     */
    override fun invoke(composer: Composer, flags: Int) {
        app.calendar.picker.PickerItem(
            selectedIndex,
            startIndex,
            items,
            onSelect,
            alignment,
            style,
            itemSize,
            composer,
            changed or 1,
        )
    }
}
