package app.tipsui

/** One row of the tips list: the CMS article id, its title, its thumbnail URL (null when none) and whether it was read. */
data class DataSavingTipItem(
    val articleId: Int,
    val title: String,
    val thumbnailUrl: String? = null,
    val isRead: Boolean = false
)
