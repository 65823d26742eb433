package app.tips

import app.tipsdb.DataSavingTipEntity

/** The cached data-saving tips (DATA_SAVING_TIPS_TABLE). */
interface DataSavingTipsDao {
    suspend fun getAllTips(): List<DataSavingTipEntity>

    suspend fun getTipsForArticle(id: Int): DataSavingTipEntity?

    /** Adds a row; a row id of 0 lets the table number it. */
    suspend fun insertTip(tip: DataSavingTipEntity)

    /** Rewrites the row with the tip's row id. */
    suspend fun updateTip(tip: DataSavingTipEntity)

    suspend fun deleteAllTips()
}
