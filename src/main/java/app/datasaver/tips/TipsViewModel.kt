package app.datasaver.tips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.tips.DataSavingTipsDao
import app.tips.DataSavingTipsDaoImpl
import app.util.SharedPrefUtil

/**
 * One tip article's screen: TipArticleLoader writes the article's title, HTML content and thumbnail
 * URL here, and stamps loading with the time the load began.
 */
class TipsViewModel(
    repository: DataSavingTipsDaoImpl,
    internal val preferences: SharedPrefUtil
) : ViewModel() {

    internal val dao: DataSavingTipsDao = repository

    internal val tag: String = TipsViewModel::class.java.simpleName

    /** The clock the loading stamp is read from. */
    internal val timeProvider: TimeProvider = TimeProvider { System.currentTimeMillis() }

    val loading: MutableState<Long> = mutableStateOf(0L)
    val title: MutableState<String> = mutableStateOf("")
    val content: MutableState<String> = mutableStateOf("")
    val thumbnailUrl: MutableState<String?> = mutableStateOf(null)
}

/** A source of the current time in milliseconds. */
fun interface TimeProvider {
    fun current(): Long
}

/** A built-in article: its id and title. */
data class TipArticle(val id: Int, val title: String)
