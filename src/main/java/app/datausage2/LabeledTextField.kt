/*
 * Lambda that calls NavigateToRoute (mode 0) or LabeledTextRow (any other mode) again with the
 * arguments captured at construction. The incoming p2 flags are ignored, and the stored changed
 * flags are passed through updateChangedFlags with their lowest bit set.
 */
package app.datausage2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class LabeledTextField(
  val enabled: Boolean,
  val label: String,
  val hint: String,
  val textColor: Long,
  val fontSize: Float,
  val lineHeight: Float,
  val backgroundColor: Long,
  val onClick: Function0<Unit>,
  val changed: Int,
  val defaultFlags: Int,
  val mode: Int,
) : Lambda<Unit>(2),
  Function2<Composer, Int, Unit> {

  override fun invoke(p1: Composer, p2: Int) {
    when (mode) {
      0 -> NavigateToRoute(
        enabled, label, hint, textColor, fontSize, lineHeight, backgroundColor, onClick,
        p1, updateChangedFlags(changed or 1), defaultFlags,
      )
      else -> LabeledTextRow(
        enabled, label, hint, textColor, fontSize, lineHeight, backgroundColor, onClick,
        p1, updateChangedFlags(changed or 1), defaultFlags,
      )
    }
  }
}
