package weekday

/**
 * A weekday: its short name, its Calendar day of week as index (1 is Sunday) and its kind (1 for Sunday,
 * which the picker shows in its accent colour, 0 otherwise).
 */
data class WeekdayLabel(val text: String, val index: Int, val kind: Int)
