package app.datasaver.tips

import android.util.Log
import oh.mypackage.hasnoname.api.ApiInterface
import prefs.AppPreferences
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Coroutine dispatched from refreshTips (Dispatchers.IO).
 *
 * Marks the next page as loading, then fetches it from the API or loads it
 * from the local database.
 */
suspend fun saveTipsData(viewModel: DataSavingTipsViewModel) {
    // publishTips resets hasLoaded to false, so it stays true only while a page is being fetched.
    viewModel.uiState.value = viewModel.uiState.value.copy(hasLoaded = true)

    // True means the page comes from the network: refreshTips sets it when the database is empty,
    // or when the cache expired and the device is online.
    if (viewModel.hasLocalData.value) {
        val pageNumber = viewModel.uiState.value.currentPage + 1
        Log.d(viewModel.logTag, "saveData() pageNumber = $pageNumber")

        // A new client is built on every call, and BODY level writes full responses to the log.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(logging)
        val okHttpClient = httpClient.build()

        val builder = Retrofit.Builder()
        builder.baseUrl(AppPreferences.resolve("https://strapi-api.example/"))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.client(okHttpClient)

        val apiService = builder.build().create(ApiInterface::class.java)
        // Requests 10 items per page, sorted by updatedAt with the newest first.
        val call = apiService.getDataSavingTips(
            "*",
            pageNumber.toString(),
            "10",
            "updatedAt:desc"
        )
        call?.enqueue(TipsApiCallback(viewModel, pageNumber))
    } else {
        val pageNumber = viewModel.uiState.value.currentPage + 1
        viewModel.loadFromDatabase(pageNumber)
    }
}

/** [saveTipsData] as the block a launch runs (the tips list's last row builds it to load the next page). */
fun SaveTipsDataCoroutine(viewModel: DataSavingTipsViewModel, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { saveTipsData(viewModel) }
