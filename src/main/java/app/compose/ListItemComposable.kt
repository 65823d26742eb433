/*
 * Renders one row of a lazy list in one of two modes fixed at construction: a paged list of tips
 * or a list of app usage entries. Each public constructor sets the kind tag and stores its extra
 * arguments in the untyped first and second fields, and renderItem casts them back according to
 * kind. In tips mode, rendering a row near the end of the article list also launches a coroutine
 * on the view model, so paging is driven by composition rather than by scroll listeners.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.actions.ItemClickAction
import app.navigation.NavigationAction
import app.screens.ComposeScreens
import app.tips.AppInfoItem
import app.datasaver.tips.DataSavingTipsViewModel
import app.datasaver.tips.SaveTipsDataCoroutine
import app.tips.TipsItem
import app.tips.TipsPageState
import app.tips.UiState
import eventloop.g0_2
import eventloop.o0_2
import kotlinx.coroutines.launch
import m5.c0_2

class ListItemComposable {

    /**
     * Shared by both public constructors. Kind 0 expects first to be a TipsPageState and second a
     * DataSavingTipsViewModel; kind 1 expects a Context and a UiState. Mixing them makes
     * renderItem's casts throw.
     */
    private constructor(kind: Int, items: List<*>, first: Any, second: Any, navController: c0_2) {
        this.kind = kind
        this.items = items
        this.first = first
        this.second = second
        this.navController = navController
    }

    constructor(page: List<TipsItem>, paging: TipsPageState, viewModel: DataSavingTipsViewModel, navController: c0_2) : this(
        0, page, paging, viewModel, navController
    )

    constructor(results: List<AppInfoItem>, context: Context, navController: c0_2, uiState: UiState) : this(
        1, results, context, uiState, navController
    )

    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // Any kind other than 0 falls through to the app usage branch.
        if (this.kind == 0) {
            // items and value.articleList are separate lists; the paging check and the last-item flag
            // use value.articleList's size, not items'.
            val item = this.items[index] as TipsItem
            val value = this.first as TipsPageState

            // Reaching the last item requests the next page unless loading is running or finished
            if (index >= value.articleList.size - 1 && !value.isLastPage && !value.isLoading) {
                val viewModel = this.second as DataSavingTipsViewModel
                // The coroutine runs in viewModelScope, so it is tied to the view model's lifetime
                // rather than to this composition.
                viewModel.viewModelScope.launch(o0_2.b, block = SaveTipsDataCoroutine(viewModel, null))
            }

            g0_2.b(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                item,
                index < value.articleList.size - 1,
                onClick = NavigationAction(7, navController, item),
            )
        } else {
            val item = this.items[index] as AppInfoItem
            ComposeScreens.AppUsageRow(
                item.icon,
                item.label,
                item.usage,
                item.percent,
                item.usageTime,
                item.angles,
                { ItemClickAction(this.first as Context, navController, item, this.second as UiState, 12)() },
                currentComposer, 0, 0,
            )
        }
    }

    /**
     * Selects the branch in renderItem: 0 for tips, 1 for app usage rows.
     */
    val kind: Int
    val items: List<*>
    val first: Any
    val second: Any
    val navController: c0_2
}
