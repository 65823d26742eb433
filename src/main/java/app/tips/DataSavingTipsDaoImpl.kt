/*
 * Implements the tips data access calls on top of the wrapped dao's database. Reads build a query
 * with b0_2.a, wrap it in TipsListCallable and run it through d_2.b with a fresh
 * CancellationSignal. Writes run raw SQL directly on the writable database.
 */
package app.tips

import android.os.CancellationSignal
import app.tipsdb.DataSavingTipEntity
import u5.b0_2
import u5.d_2
import u5.y_2

class DataSavingTipsDaoImpl(val dao: DataSavingTipsTableDao) : DataSavingTipsDao {

    override suspend fun getAllTips(): List<DataSavingTipEntity> {
        val tipsDao = dao as TipsDao
        // The first argument matches the number of ? placeholders in the SQL, here 0.
        val query = b0_2.a(0, "SELECT * FROM DATA_SAVING_TIPS_TABLE")
        // The last argument selects how TipsListCallable reads the result: 1 here for the full
        // list, 0 below for a single row.
        val runnable = TipsListCallable(tipsDao, query, 1)
        val signal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        return d_2.b(tipsDao.database as y_2, signal, runnable) as List<DataSavingTipEntity>
    }

    override suspend fun getTipsForArticle(id: Int): DataSavingTipEntity? {
        val tipsDao = dao as TipsDao

        val query = b0_2.a(1, "SELECT * FROM DATA_SAVING_TIPS_TABLE WHERE ARTICLE_ID = ?")
        // Binds id to placeholder 1 (positions are 1-based), widened to Long.
        query.L(1, id.toLong())

        val runnable = TipsListCallable(tipsDao, query, 0)
        val signal = CancellationSignal()
        // The result is cast to a nullable entity, so a null result passes through.
        return d_2.b(tipsDao.database as y_2, signal, runnable) as DataSavingTipEntity?
    }

    override suspend fun insertTip(tip: DataSavingTipEntity) {
        // A row id of 0 is bound as null, so the table numbers the new row (Room's autoGenerate).
        (dao as TipsDao).database.openHelper.writableDatabase.execSQL(
            "INSERT INTO DATA_SAVING_TIPS_TABLE (ROW_ID, ARTICLE_ID, ARTICLE_ATTRIBUTES, ARTICLE_SEEN) VALUES (?, ?, ?, ?)",
            arrayOf<Any?>(if (tip.id == 0) null else tip.id, tip.articleId, tip.attributesJson, if (tip.isRead) 1 else 0)
        )
    }

    /**
     * Matches on ROW_ID, so the tip must carry the id of an existing row. If no row matches,
     * nothing changes and no error is raised.
     */
    override suspend fun updateTip(tip: DataSavingTipEntity) {
        (dao as TipsDao).database.openHelper.writableDatabase.execSQL(
            "UPDATE DATA_SAVING_TIPS_TABLE SET ARTICLE_ID = ?, ARTICLE_ATTRIBUTES = ?, ARTICLE_SEEN = ? WHERE ROW_ID = ?",
            arrayOf<Any?>(tip.articleId, tip.attributesJson, if (tip.isRead) 1 else 0, tip.id)
        )
    }

    /**
     * Removes every row but keeps the table itself.
     */
    override suspend fun deleteAllTips() {
        (dao as TipsDao).database.openHelper.writableDatabase.execSQL("DELETE FROM DATA_SAVING_TIPS_TABLE")
    }
}
