/*
 * Content lambda that shows a Material DropdownMenu whose visibility follows expanded, with a
 * dismiss action built from that same state and items supplied by a DropdownItemsContent of the
 * same mode. The menu is elevation dp wide, drawn over MenuBackground with square corners. Modes 0
 * and 1 differ only in their group keys and the DismissAction variant passed.
 */
package app.datausage2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda
import unnamed.DismissAction

class DropdownMenuBox(
  val elevation: Float,
  val expanded: MutableState<Boolean>,
  val items: List<*>,
  val onDismiss: Function1<*, *>,
  val mode: Int,
) : Lambda<Unit>(2),
  Function2<Composer, Int, Unit> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Composer, p2: Int) {
    when (mode) {
      0 -> {
        if ((p2 and 0xb) == 2 && p1.skipping) {
          p1.skipToGroupEnd()
          return
        }
        val modifier = Modifier.width(Dp(elevation)).background(MenuBackground, RoundedCornerShape(0))
        // Reading expanded.value during composition subscribes this lambda to the state, so
        // toggling it recomposes the menu open or closed.
        val isExpanded = expanded.value
        // The replace group gives the remembered dismiss action a fixed slot; it is built only on
        // the first composition and reused on every later pass.
        p1.startReplaceGroup(741729769)
        var dismiss = p1.rememberedValue()
        if (dismiss === Composer.Empty) {
          dismiss = DismissAction(expanded, 4)
          p1.updateRememberedValue(dismiss)
        }
        p1.endReplaceGroup()
        DropdownMenu(
          isExpanded, dismiss as Function0<Unit>, modifier, 0L, null, null,
          rememberComposableLambda(1196033027, true, DropdownItemsContent(items, 0, onDismiss, expanded), p1),
          p1, 1572912, 56,
        )
      }
      else -> {
        if ((p2 and 0xb) == 2 && p1.skipping) {
          p1.skipToGroupEnd()
          return
        }
        val modifier = Modifier.width(Dp(elevation)).background(MenuBackground, RoundedCornerShape(0))
        val isExpanded = expanded.value
        p1.startReplaceGroup(438909663)
        var dismiss = p1.rememberedValue()
        if (dismiss === Composer.Empty) {
          dismiss = DismissAction(expanded, 9)
          p1.updateRememberedValue(dismiss)
        }
        p1.endReplaceGroup()
        DropdownMenu(
          isExpanded, dismiss as Function0<Unit>, modifier, 0L, null, null,
          rememberComposableLambda(516442348, true, DropdownItemsContent(items, 1, onDismiss, expanded), p1),
          p1, 1572912, 56,
        )
      }
    }
  }
}
