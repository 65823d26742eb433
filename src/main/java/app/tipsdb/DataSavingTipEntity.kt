package app.tipsdb

/**
 * One row of DATA_SAVING_TIPS_TABLE: a tip's attributes as JSON (ARTICLE_ATTRIBUTES), its row id,
 * the CMS article id and whether it was read (ARTICLE_SEEN).
 */
data class DataSavingTipEntity(
    val attributesJson: String,
    val id: Int,
    val articleId: Int,
    val isRead: Boolean
)
