/*
 * Turns one tips API response for a given page into list content. Failed responses and null bodies
 * fall back to showFallbackTips. An empty list falls back to the built-in articles on page 1 or
 * ends the list on later pages. Usable items are written to the database and appended to the view
 * model's list, and stored rows hold each item's attributes as Gson JSON, the same form
 * loadFromDatabase parses back.
 */
package app.datasaver.tips

import android.util.Log
import app.tipsdb.DataSavingTipEntity
import app.tipsui.DataSavingTipItem
import com.google.gson.Gson
import oh.mypackage.hasnoname.feature.home.datasavingtips.model.DataSavingTipsDTO
import oh.mypackage.hasnoname.feature.home.datasavingtips.model.ThumbnailImage
import retrofit2.Response

/**
 * Coroutine dispatched from TipsApiCallback.onResponse (Dispatchers.IO).
 *
 * Checks whether the API response contains usable data and either:
 *   - stores the articles in the database and publishes them to the UI, or
 *   - falls back to the default tips if the response is unsuccessful or has no data.
 */
suspend fun fetchTips(
    response: Response<DataSavingTipsDTO>,
    viewModel: DataSavingTipsViewModel,
    pageNumber: Int
) {
    if (!response.isSuccessful) {
        viewModel.showFallbackTips(pageNumber)
        return
    }
    Log.d(viewModel.logTag, "SUCCESS ${response.body()}")
    val data = response.body()
    if (data?.data == null) {
        viewModel.showFallbackTips(pageNumber)
        return
    }
    if (data.data.isEmpty()) {
        if (pageNumber == 1) {
            val hardcoded = ArrayList<DataSavingTipItem>()
            hardcoded.add(DataSavingTipItem(1, "Top Data Saving Tips for Efficient Mobile Browsing"))
            hardcoded.add(DataSavingTipItem(2, "How to Conserve Data While Using Social Media Apps on Mobile"))
            hardcoded.add(DataSavingTipItem(3, "How to Conserve Data While Using Social Media Apps on Mobile"))
            viewModel.publishTips(pageNumber, hardcoded, isEmptyState = true)
        } else {
            viewModel.publishTips(pageNumber, emptyList(), isEmptyState = true)
            // Within this function, only the empty-later-page case records the fetch time, which
            // refreshTips compares against 24 hours to decide whether to clear the cache and
            // refetch.
            viewModel.preferences.sharedPreferences.edit().putLong("LAST_DATA_TIPS_FETCH_TIME", System.currentTimeMillis()).apply()
        }
    } else {
        val tipsList = ArrayList<DataSavingTipItem>()
        for (item in data.data) {
            // Items missing an id, attributes or title are neither stored nor shown.
            if ((item.id != null) &&
                (item.attributes != null) &&
                (item.attributes.articleTitle != null)) {
                // Upsert keyed by article id: a new article is inserted with row id 0, and an
                // existing one is updated in place with its row id kept. Either way isRead is
                // reset to false.
                val existingTip = viewModel.repository.getTipsForArticle(item.id)
                if (existingTip == null) {
                    val json = Gson().toJsonTree(item.attributes).toString()
                    val entry = DataSavingTipEntity(json, 0, item.id, false)
                    viewModel.repository.insertTip(entry)
                } else {
                    val json = Gson().toJsonTree(item.attributes).toString()
                    val entry = DataSavingTipEntity(json, existingTip.id, item.id, false)
                    viewModel.repository.updateTip(entry)
                }
                tipsList.add(DataSavingTipItem(
                    item.id,
                    item.attributes.articleTitle,
                    resolveThumbnailUrl(item.attributes.thumbnailImage),
                    false
                ))
            }
        }
        // If every item was skipped, the page is published empty and treated as the last one.
        if (tipsList.isNotEmpty()) {
            viewModel.publishTips(pageNumber, tipsList, isEmptyState = false)
        } else {
            viewModel.publishTips(pageNumber, emptyList(), isEmptyState = true)
        }
    }
}

private fun resolveThumbnailUrl(thumbnailImage: ThumbnailImage?): String? =
    thumbnailImage?.data?.attributes?.formats?.thumbnail?.url
        ?: thumbnailImage?.data?.attributes?.url
