package app.datasaver.tips

import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.subscription.Subscription
import app.tips.DataSavingTipsDaoImpl
import app.tipsui.DataSavingTipItem
import app.util.SharedPrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import localserver.LocalServer
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import prefs.AppPreferences
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataSavingTipsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = LocalServer(File("stubs/data")).start(0, 0)
    private val database = MyDatabase.getInstance(context)
    private val preferences = SharedPrefUtil(context)
    private val networkType = AppPreferences.networkType

    @Before
    fun setUp() = runBlocking {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(AppPreferences.SERVER_BASE_URL_KEY, server.baseUrl()).commit()
        AppPreferences.load(context)
        AppPreferences.networkType = 2
        preferences.edit().remove("LAST_DATA_TIPS_FETCH_TIME").commit()
        withContext(Dispatchers.IO) { database.clearAllTables() }
    }

    @After
    fun tearDown() {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        AppPreferences.networkType = networkType
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit()
        AppPreferences.load(context)
    }

    private fun newViewModel() = DataSavingTipsViewModel(
        DataSavingTipsDaoImpl(database.dataSavingTipsDao()),
        preferences,
        object : Subscription {
            override fun cancel() {}
        }
    )

    /** Runs step, then waits (running the main looper) until the list shows the page. */
    private fun untilPage(viewModel: DataSavingTipsViewModel, page: Int, step: suspend () -> Unit) {
        runBlocking { step() }
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.tipsUiState.value.currentPage < page || viewModel.tipsUiState.value.hasLoaded) {
            assertTrue("page $page not shown", System.currentTimeMillis() < deadline)
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun shownIds(viewModel: DataSavingTipsViewModel) =
        viewModel.tipsUiState.value.articleList.map { it.articleId }

    @Test
    fun tipsAreFetchedPagedCachedAndFallBack() {
        val viewModel = newViewModel()
        untilPage(viewModel, 1) { refreshTips(viewModel) }
        val base = server.baseUrl()
        assertEquals(
            listOf(
                DataSavingTipItem(101, "Turn off auto-play in your video apps", "$base/uploads/thumbnail_autoplay.png", false),
                DataSavingTipItem(102, "Download maps for offline use", "$base/uploads/maps.png", false),
                DataSavingTipItem(103, "Update apps over Wi-Fi only", null, false)
            ),
            viewModel.tipsUiState.value.articleList
        )
        assertEquals(false, viewModel.tipsUiState.value.isLastPage)
        // the end of the list asks for the next pages (as ListItemComposable does)
        untilPage(viewModel, 2) { saveTipsData(viewModel) }
        untilPage(viewModel, 3) { saveTipsData(viewModel) }
        assertEquals(listOf(101, 102, 103, 104), shownIds(viewModel))
        assertTrue(viewModel.tipsUiState.value.isLastPage)
        val stored = runBlocking { DataSavingTipsDaoImpl(database.dataSavingTipsDao()).getAllTips() }
        assertEquals(listOf(101, 102, 103, 104), stored.map { it.articleId })

        // within 24 hours the stored tips are shown, three to a page, with no fetch (the server is gone)
        server.stop()
        val cached = newViewModel()
        untilPage(cached, 1) { refreshTips(cached) }
        assertEquals(listOf(101, 102, 103), shownIds(cached))
        untilPage(cached, 2) { saveTipsData(cached) }
        assertEquals(listOf(101, 102, 103, 104), shownIds(cached))
    }

    @Test
    fun aFailedFirstPageShowsTheBuiltInTips() {
        server.failWith("/api/data-saving-tips", 500)
        val viewModel = newViewModel()
        untilPage(viewModel, 1) { refreshTips(viewModel) }
        assertEquals(listOf(1, 2, 3), shownIds(viewModel))
        assertEquals("Top Data Saving Tips for Efficient Mobile Browsing", viewModel.tipsUiState.value.articleList[0].title)
        assertTrue(viewModel.tipsUiState.value.isLastPage)
    }
}
