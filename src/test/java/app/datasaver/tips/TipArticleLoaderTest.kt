package app.datasaver.tips

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.tips.DataSavingTipsDaoImpl
import app.tipsdb.DataSavingTipEntity
import app.util.SharedPrefUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class TipArticleLoaderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = MyDatabase.getInstance(context)

    @After
    fun runPostedWork() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    /** Loads off the main thread (the fallback moves to Main), running the main looper meanwhile. */
    private fun load(loader: TipArticleLoader) {
        val job = CoroutineScope(Dispatchers.IO).launch { loader.load() }
        while (!job.isCompleted) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun storedAndBuiltInArticlesAreShownAndAnUnknownIdFallsBack() = runBlocking {
        withContext(Dispatchers.IO) { database.clearAllTables() }
        val tips = DataSavingTipsDaoImpl(database.dataSavingTipsDao())
        tips.insertTip(DataSavingTipEntity(
            "{\"articleTitle\":\"Download maps\",\"articleContent\":\"<p>Offline maps.</p>\"," +
                "\"thumbnailImage\":{\"data\":{\"attributes\":{\"url\":\"http://cms/maps.png\"}}}}",
            0, 102, false
        ))
        val viewModel = TipsViewModel(tips, SharedPrefUtil(context))
        var fallbacks = 0

        load(TipArticleLoader(viewModel, 102) { fallbacks++ })
        assertEquals("Download maps", viewModel.title.value)
        assertEquals("<p>Offline maps.</p>", viewModel.content.value)
        assertEquals("http://cms/maps.png", viewModel.thumbnailUrl.value)
        assertTrue(viewModel.loading.value > 0)

        load(TipArticleLoader(viewModel, 2) { fallbacks++ })
        assertEquals("How to Conserve Data While Using Social Media Apps on Mobile", viewModel.title.value)
        assertTrue(viewModel.content.value.contains("Social media has become an integral part"))
        assertEquals(0, fallbacks)

        load(TipArticleLoader(viewModel, 99) { fallbacks++ })
        assertEquals(1, fallbacks)
        assertEquals("How to Conserve Data While Using Social Media Apps on Mobile", viewModel.title.value)
        assertNull(tips.getTipsForArticle(99))
    }
}
