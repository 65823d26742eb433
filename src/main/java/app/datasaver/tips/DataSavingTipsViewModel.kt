/*
 * Keeps the paged list of data-saving tips as Compose state and fills it one page at a time, from
 * local database rows or from fallback articles. The load functions outside the class call
 * loadFromDatabase or showFallbackTips, and both end in publishTips. publishTips appends the page,
 * clears hasLoaded and records the page number, so the next load asks for currentPage + 1.
 * refreshTips writes the two flags before each load, and the UI reads only the read-only State
 * views.
 */
package app.datasaver.tips

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.subscription.Subscription
import app.tips.DataSavingTipsDao
import app.tips.DataSavingTipsDaoImpl
import app.tipsui.DataSavingTipItem
import app.tipsui.DataSavingTipsUiState
import app.util.SharedPrefUtil
import com.google.gson.Gson
import oh.mypackage.hasnoname.feature.home.datasavingtips.model.Attributes
import oh.mypackage.hasnoname.feature.home.datasavingtips.model.ThumbnailImage

class DataSavingTipsViewModel(
    repository: DataSavingTipsDaoImpl,
    internal val preferences: SharedPrefUtil,
    private val disposables: Subscription
) : ViewModel() {

    /**
     * Held as the DAO interface, and fetchTips and refreshTips also use this field to insert,
     * update, read and delete rows.
     */
    internal val repository: DataSavingTipsDao = repository

    internal val logTag: String = DataSavingTipsViewModel::class.java.simpleName

    internal val pageSize: Int = 3
    internal val uiState: MutableState<DataSavingTipsUiState> =
        mutableStateOf(
            DataSavingTipsUiState(false, false, ArrayList(), null, false, 0)
        )

    /**
     * Set by refreshTips: true sends the next load in saveTipsData to the network, and false sends
     * it to the database.
     */
    internal val hasLocalData: MutableState<Boolean> =
        mutableStateOf(false)

    /**
     * Set by refreshTips from whether the tips were already marked seen, and exposed read-only as
     * localDataFlag.
     */
    internal val isEmptyState: MutableState<Boolean> =
        mutableStateOf(false)
    @JvmField val localDataFlag: State<Boolean> = isEmptyState
    @JvmField val tipsUiState: State<DataSavingTipsUiState> = uiState
    /**
     * Reads all tips from the local database, extracts the requested page slice,
     * and delegates to publishTips.
     */
    internal suspend fun loadFromDatabase(
        pageNumber: Int
    ) {
        Log.d(logTag, "getDataFromDatabase()")
        val dbTips = repository.getAllTips()
        if (dbTips.isEmpty()) {
            showFallbackTips(pageNumber)
        } else {
            val lastIndex = dbTips.size - 1
            // Slice bounds are inclusive: page 2 gives fromIndex 3 and toIndex 5, and with 5 rows
            // (lastIndex 4) the loop stops after index 4 and shows two tips.
            val fromIndex = (pageNumber - 1) * pageSize
            val toIndex = pageSize - 1 + fromIndex

            Log.d(logTag, "articleListLastIndex = $lastIndex")
            Log.d(logTag, "fromIndex = $fromIndex")
            Log.d(logTag, "toIndex = $toIndex")
            Log.d(logTag, "pageNumber = $pageNumber")

            // The requested page starts past the last row (for example page 2 with 3 rows), so
            // nothing is appended and the list is marked as its last page.
            if (lastIndex < fromIndex) {
                publishTips(pageNumber, emptyList(), isEmptyState = true)
            } else {
                val tips = ArrayList<DataSavingTipItem>()
                val gson = Gson()
                var i = fromIndex
                while (i <= toIndex) {
                    if (i > lastIndex) break
                    // Rows hold the attributes as the Gson JSON that fetchTips writes, and rows
                    // with a null title are skipped, so a page may hold fewer than pageSize tips.
                    val attrs = gson.fromJson(dbTips[i].attributesJson, Attributes::class.java)
                    if (attrs.articleTitle != null) {
                        tips.add(DataSavingTipItem(
                            dbTips[i].articleId,
                            attrs.articleTitle,
                            resolveUrl(attrs.thumbnailImage),
                            dbTips[i].isRead
                        ))
                    }
                    i++
                }
                publishTips(pageNumber, tips, isEmptyState = false)
            }
        }
    }

    /**
     * Used when no tips could be loaded.
     * For page 1 shows hardcoded articles; for page 2+ publishes an empty list.
     */
    internal fun showFallbackTips(pageNumber: Int) {
        if (pageNumber == 1) {
            val hardcoded = ArrayList<DataSavingTipItem>()
            hardcoded.add(DataSavingTipItem(1, "Top Data Saving Tips for Efficient Mobile Browsing"))
            hardcoded.add(DataSavingTipItem(2, "How to Conserve Data While Using Social Media Apps on Mobile"))
            hardcoded.add(DataSavingTipItem(3, "How to Conserve Data While Using Social Media Apps on Mobile"))
            publishTips(pageNumber, hardcoded, isEmptyState = true)
        } else {
            publishTips(pageNumber, emptyList(), isEmptyState = true)
        }
    }

    // Appends the page to the shown articles and records the page number
    internal fun publishTips(pageNumber: Int, tips: List<DataSavingTipItem>, isEmptyState: Boolean) {
        // Existing articles are kept and the new page is appended; isEmptyState becomes
        // isLastPage, and hasLoaded, which saveTipsData sets, is cleared.
        val currentState = uiState.value
        val currentTips = uiState.value.articleList
        uiState.value = currentState.copy(
            hasLoaded = false,
            articleList = (currentTips + tips).toMutableList(),
            isLastPage = isEmptyState,
            currentPage = pageNumber
        )
    }

    override fun onCleared() {
        disposables.clear()
        Log.d(logTag, "onCleared()")
        super.onCleared()
    }

    /**
     * Prefers the thumbnail-format URL, falls back to the full image URL, and returns null when
     * neither is present.
     */
    private fun resolveUrl(thumbnailImage: ThumbnailImage?): String? {
        return thumbnailImage?.data?.attributes?.formats?.thumbnail?.url
            ?: thumbnailImage?.data?.attributes?.url
    }
}
