package app.tips

/** The cached data-saving tips (DATA_SAVING_TIPS_TABLE). */
interface DataSavingTipsDao {
    suspend fun getAllTips(): Any?

    suspend fun getTipsForArticle(id: Int): Any?
}
