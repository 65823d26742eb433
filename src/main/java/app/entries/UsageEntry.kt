package app.entries

/** One slice of the usage pie: its angle and its network's colour (ARGB). */
data class UsageEntry(val angle: Float, val color: Long)
