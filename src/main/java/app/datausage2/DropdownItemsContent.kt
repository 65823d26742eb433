/*
 * Content lambda for a dropdown menu: for each entry of items it emits one DropdownMenuItem whose
 * click handler and label are built from the list and that entry's index, with state also handed
 * to the click handler. The two modes differ only in which DropdownItemClick constructor and
 * DropdownItemLabel variant are used and in the fixed lambda keys, and an empty list emits no
 * items.
 */
package app.datausage2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import kotlin.jvm.internal.Lambda

class DropdownItemsContent(
  val items: List<*>,
  val mode: Int,
  val onItemClick: Function1<*, *>,
  val state: MutableState<Boolean>,
) : Lambda<Unit>(3),
  Function3<ColumnScope, Composer, Int, Unit> {

  override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
    when (mode) {
      0 -> {
        // When the changed flags report no change and the composer allows skipping, every item is
        // skipped and the previous ones stay in place.
        if ((p3 and 0x51) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
          return
        }
        items.forEachIndexed { index, _ ->
          DropdownMenuItem(
            DropdownItemClick(onItemClick, items, index, state), null, false, null, null,
            rememberComposableLambda(102031321, true, DropdownItemLabel(items, index, 0), p2),
            p2, 196608, 30,
          )
        }
      }
      else -> {
        if ((p3 and 0x51) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
          return
        }
        items.forEachIndexed { index, _ ->
          DropdownMenuItem(
            DropdownItemClick(items, index, onItemClick, state), null, false, null, null,
            rememberComposableLambda(708296566, true, DropdownItemLabel(items, index, 1), p2),
            p2, 196608, 30,
          )
        }
      }
    }
  }
}
