package app.tips

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.tipsdb.DataSavingTipEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataSavingTipsDaoImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun cachedTipsAreReadAllAtOnceAndByArticle() = runBlocking {
        val database = MyDatabase.getInstance(context)
        withContext(Dispatchers.IO) {
            database.clearAllTables()
            for ((article, seen) in listOf(41 to false, 42 to true)) {
                database.openHelper.writableDatabase.insert(
                    "DATA_SAVING_TIPS_TABLE", SQLiteDatabase.CONFLICT_ABORT,
                    ContentValues().apply {
                        put("ARTICLE_ID", article)
                        put("ARTICLE_ATTRIBUTES", "{\"articleTitle\":\"Tip $article\"}")
                        put("ARTICLE_SEEN", seen)
                    }
                )
            }
        }
        val tips = DataSavingTipsDaoImpl(database.dataSavingTipsDao())

        @Suppress("UNCHECKED_CAST")
        val all = tips.getAllTips() as List<DataSavingTipEntity>
        assertEquals(listOf(41, 42), all.map { it.articleId })
        assertEquals(listOf(false, true), all.map { it.isRead })
        val second = tips.getTipsForArticle(42) as DataSavingTipEntity
        assertEquals(DataSavingTipEntity("{\"articleTitle\":\"Tip 42\"}", all[1].id, 42, true), second)
        assertNull(tips.getTipsForArticle(7))
    }
}
