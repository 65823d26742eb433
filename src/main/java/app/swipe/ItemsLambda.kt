/*
 * Renders one row of a picker list for the given index by passing the stored picker data to
 * CdmaSignalChecks.PickerItem. The selection callback it hands over launches a ToggleCoroutine in
 * the stored scope instead of calling onItemSelected directly.
 */
package app.swipe

import app.state.PickerConfig
import app.wheel.CdmaSignalChecks
import d0.c_2
import d0.h0_2
import eventloop.d0_2
import ik.a_2
import l1.e_2
import y0.n1_2
import y0.o_2
import y0.s_2

public class ItemsLambda(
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
    (c_2, Int, o_2, Int) -> Unit {

    override fun invoke(itemScope: c_2, index: Int, composer: o_2, changedFlags: Int) {
        var flags = changedFlags
        // When the caller left the 0x70 bits empty, they are filled from composer.e(index): 32 if
        // it returns true, 16 otherwise.
        if ((flags and 0x70) == 0) {
            flags = flags or (if ((composer as s_2).e(index)) 32 else 16)
        }
        // Q is called instead of drawing the item only when the masked flags equal 144 and B
        // returns true; flags of 16 give 16 and 0x2d1 = 16, so the item is drawn.
        if ((flags and 0x2d1) == 144 && (composer as s_2).B()) {
            (composer as s_2).Q()
        } else {
            // Worked out once because two of the packed masks below take their bits from changed
            // shifted right by three.
            val shiftedChanged = changed shr 3
            CdmaSignalChecks.PickerItem(
                index,
                selectedIndex,
                items,
                { selected: Int ->
                    a_2.L(
                        scope,
                        null,
                        null,
                        ToggleCoroutine(onItemSelected, selected, listState, onScrollFinished, isScrolling),
                        3,
                    )
                },
                alignment,
                config,
                itemHeight,
                fontSize,
                composer,
                // Passes the matching bits of the parent's change flags on to the item.
                ((flags shr 3) and 0xe) or 0x200 or (changed and 0x70) or (0xe000 and shiftedChanged) or
                    (shiftedChanged and 0x70000) or ((changed shr 6) and 0x380000) or ((changed shl 9) and 0x1c00000),
            )
        }
    }
}
