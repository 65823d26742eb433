package app.tips

import app.tipsdb.DataSavingTipEntity
import u5.b0_2
import java.util.concurrent.Callable

/**
 * Runs a DATA_SAVING_TIPS_TABLE query and releases it. Mode 1 returns every row as a list; mode 0
 * returns the first row, or null when there is none.
 */
class TipsListCallable(
    private val tipsDao: TipsDao,
    private val query: b0_2,
    private val mode: Int
) : Callable<Any?> {

    override fun call(): Any? {
        val cursor = tipsDao.database.query(query.query)
        try {
            val tips = ArrayList<DataSavingTipEntity>(cursor.count)
            while (cursor.moveToNext()) {
                tips.add(
                    DataSavingTipEntity(
                        cursor.getString(cursor.getColumnIndexOrThrow("ARTICLE_ATTRIBUTES")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("ROW_ID")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("ARTICLE_ID")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("ARTICLE_SEEN")) != 0
                    )
                )
            }
            return if (mode == 1) tips else tips.firstOrNull()
        } finally {
            cursor.close()
            query.query.release()
        }
    }
}
