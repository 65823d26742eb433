package dialog

/** The update or migrate dialog: its texts, the store link for a migrate (empty for an update). */
data class DialogContent(
    val title: String,
    val message: String,
    val cta: String,
    val link: String,
    val isMigrate: Boolean,
)
