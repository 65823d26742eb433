/*
 * Lambda that calls ProgressIndicator again with the modifier, colors, alignment and flags
 * captured at construction; p2 is ignored and changed is passed with its lowest bit set.
 */
package app.datausage2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class StyledSurface(
  val modifier: Modifier,
  val color: Long,
  val backgroundColor: Long,
  val shape: Alignment,
  val changed: Int,
  val defaultFlags: Int,
) : Lambda<Unit>(2),
  Function2<Composer, Int, Unit> {

  override fun invoke(p1: Composer, p2: Int) {
    ProgressIndicator(modifier, color, backgroundColor, shape, p1, updateChangedFlags(changed or 1), defaultFlags)
  }
}
