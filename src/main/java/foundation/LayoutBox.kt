package foundation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.runComposable

/** Foundation's Box(modifier) with no content, as lowered code calls it. */
object LayoutBox {
    @JvmStatic
    fun render(modifier: Modifier, composer: Any, changed: Int) = runComposable(composer as Composer, changed) { Box(modifier) }
}
