/*
 * Lambda that calls PlanRemovalDialog again with the arguments captured at construction, ignoring
 * p2 and passing changed with its lowest bit set.
 */
package app.datausage2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ToggleCheckbox(
  val enabled: Boolean,
  val style: Int,
  val color: Long,
  val size: Int?,
  val onClick: Function0<Unit>,
  val changed: Int,
  val defaultFlags: Int,
) : Lambda<Unit>(2),
  Function2<Composer, Int, Unit> {

  override fun invoke(p1: Composer, p2: Int) {
    PlanRemovalDialog(enabled, style, color, size, onClick, p1, updateChangedFlags(changed or 1), defaultFlags)
  }
}
