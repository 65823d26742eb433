package lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import runtime.runComposable

object ListStates {
    /** rememberLazyListState(firstIndex); bit 2 of defaults leaves the scroll offset 0. */
    @JvmStatic
    fun remember(firstIndex: Int, composer: Composer, changed: Int, defaults: Int): LazyListState {
        var state: LazyListState? = null
        runComposable(composer, changed) { state = rememberLazyListState(firstIndex) }
        return state!!
    }
}
