package app.tips

import android.os.CancellationSignal
import u5.b0_2
import u5.d_2
import u5.y_2

class DataSavingTipsDaoImpl(val dao: DataSavingTipsTableDao) : DataSavingTipsDao {

    override suspend fun getAllTips(): Any? {
        val tipsDao = dao as TipsDao
        val query = b0_2.a(0, "SELECT * FROM DATA_SAVING_TIPS_TABLE")
        val runnable = TipsListCallable(tipsDao, query, 1)
        // Each call creates its own CancellationSignal, so cancelling one query leaves the other
        // untouched.
        val signal = CancellationSignal()
        return d_2.b(tipsDao.database as y_2, signal, runnable)
    }

    override suspend fun getTipsForArticle(id: Int): Any? {
        val tipsDao = dao as TipsDao

        val query = b0_2.a(1, "SELECT * FROM DATA_SAVING_TIPS_TABLE WHERE ARTICLE_ID = ?")
        // Binds the article id to index 1, the only ? in the query, widened to Long.
        query.L(1, id.toLong())

        val runnable = TipsListCallable(tipsDao, query, 0)
        val signal = CancellationSignal()
        return d_2.b(tipsDao.database as y_2, signal, runnable)
    }
}
