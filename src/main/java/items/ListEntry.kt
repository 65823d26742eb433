package items

/** An entry of a list the user picks from: its texts and its flag, which the picked entry's state carries on. */
data class ListEntry(val label: String, val detail: String, val summary: String, val extra: String, val flag: Boolean)
