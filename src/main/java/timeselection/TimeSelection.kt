package timeselection

/**
 * What the wheel time picker shows: the hour and minute labels with the selected index of each,
 * and the AM/PM index (0 AM, 1 PM; period is the same index under the name the time confirm reads).
 * In 12-hour mode the hour labels run over two cycles, 12, 1 ... 11, 12, 1 ... 11, so the index of
 * an hour label is its hour of the day.
 */
data class TimeSelection(
    val is24Hour: Boolean,
    val hours: List<String>,
    val hourIndex: Int,
    val minutes: List<String>,
    val minuteIndex: Int,
    val amPmIndex: Int,
) {
    val period: Int get() = amPmIndex
}
