/*
 * Builds the list content of a picker column: when invoked it wraps the stored arguments in an
 * ItemsLambda and registers it with the list scope through y_2.a, together with a row count.
 */
package app.swipe

import app.state.PickerConfig
import d0.h0_2
import d0.y_2
import eventloop.d0_2
import g1.d_2
import l1.e_2
import y0.n1_2

class ItemsLambdaFactory(
    val itemHeight: Float,
    val selectedIndex: Int,
    val fontSize: Int,
    val changed: Int,
    val listState: h0_2,
    val isScrolling: n1_2<Boolean>,
    val alignment: e_2,
    val config: PickerConfig,
    val items: List<*>,
    val onScrollFinished: () -> Unit,
    val onItemSelected: (Int) -> Unit,
    val scope: d0_2,
) :
    (y_2) -> Unit {
    override fun invoke(listScope: y_2) {
        // The row count is larger than the item count by visibleItemCount minus one; for example,
        // 12 items with 5 visible give 16 rows.
        val count = items.size + config.visibleItemCount - 1
        val itemsLambda = ItemsLambda(
            itemHeight,
            selectedIndex,
            fontSize,
            changed,
            listState,
            isScrolling,
            alignment,
            config,
            items,
            onScrollFinished,
            onItemSelected,
            scope,
        )
        y_2.a(listScope, count, d_2(1216614076, itemsLambda, true))
    }
}
