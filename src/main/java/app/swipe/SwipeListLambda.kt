/*
 * Draws the picker item at a stored index by passing the stored values to
 * CdmaSignalChecks.PickerItem, with the composer given at call time.
 */
package app.swipe

import app.state.PickerConfig
import app.wheel.CdmaSignalChecks
import l1.e_2
import y0.o_2

public class SwipeListLambda(
    val index: Int,
    val selectedIndex: Int,
    val items: List<*>,
    val onItemSelected: (Int) -> Unit,
    val alignment: e_2,
    val config: PickerConfig,
    val itemHeight: Float,
    val fontSize: Int,
    val changed: Int,
) : (o_2, Int) -> Unit {

    override fun invoke(composer: o_2, changedFlags: Int) {
        // onItemSelected is handed over unchanged, whereas ItemsLambda wraps selection in a
        // coroutine.
        CdmaSignalChecks.PickerItem(
            index,
            selectedIndex,
            items,
            onItemSelected,
            alignment,
            config,
            itemHeight,
            fontSize,
            composer,
            changed or 1,
        )
    }
}
