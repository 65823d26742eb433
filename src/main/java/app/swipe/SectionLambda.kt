/*
 * Keeps every argument of one picker column and, when invoked, forwards them to
 * CdmaSignalChecks.PickerColumn together with the composer given at call time.
 */
package app.swipe

import app.state.PickerConfig
import app.wheel.CdmaSignalChecks
import l1.e_2
import l1.r_2
import y0.o_2

class SectionLambda(
    val modifier: r_2,
    val selectedIndex: Int,
    val onItemSelected: (Int) -> Unit,
    val items: List<*>,
    val fontSize: Int,
    val alignment: e_2,
    val config: PickerConfig,
    val enabled: Boolean,
    val itemHeight: Float,
    val onScrollFinished: () -> Unit,
    val changed: Int,
    val defaults: Int,
) :
    (o_2, Int) -> Unit {

    override fun invoke(composer: o_2, changedFlags: Int) {
        // The stored changed value is passed with its lowest bit set, while defaults goes through
        // exactly as stored.
        CdmaSignalChecks.PickerColumn(
            modifier,
            selectedIndex,
            onItemSelected,
            items,
            fontSize,
            alignment,
            config,
            enabled,
            itemHeight,
            onScrollFinished,
            composer,
            changed or 1,
            defaults,
        )
    }
}
