package app.tipsui

/**
 * The tips list as shown: hasLoaded is true while a page is being fetched, isLoading while the
 * loading indicator shows, articleList the tips so far, errorMessage an error to show (none set
 * yet), isLastPage once no further page comes, currentPage the last page published.
 */
data class DataSavingTipsUiState(
    val hasLoaded: Boolean,
    val isLoading: Boolean,
    val articleList: MutableList<DataSavingTipItem>,
    val errorMessage: String?,
    val isLastPage: Boolean,
    val currentPage: Int
)
