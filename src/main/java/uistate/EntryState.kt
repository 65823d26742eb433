package uistate

/** The state of a picked list entry: the entry's texts and flag, and whether it is picked. */
data class EntryState(
    val label: String,
    val detail: String,
    val summary: String,
    val extra: String,
    val flag: Boolean,
    val picked: Boolean,
)
