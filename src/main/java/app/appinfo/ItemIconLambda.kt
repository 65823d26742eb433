/*
 * Composable content that draws the icon held in iconState, clipped to a shape with 1 percent
 * corner rounding. The state is read on each run, so a new icon value redraws it.
 */
package app.appinfo

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.icons.IconInfo
import app.ui.content.CdmaSignalChecks

// Renders the icon clipped to a slightly rounded shape
class ItemIconLambda(
    private val pathNode: Int,
    private val iconState: State<IconInfo?>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
            // Masks the changed bits with 11, and a result of exactly 2 allows skipping. For
            // example, changed 2 or 6 gives 2, so the previous output is kept if the composer is
            // also skipping. Changed 1 gives 1 and always redraws.
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            val iconModifier = Modifier
                .clip(RoundedCornerShape(1))
            CdmaSignalChecks.AppIconImage(
                iconState.value,
                iconModifier,
                false,
                false,
                0f,
                Int.MAX_VALUE,
                false,
                false,
                false,
                0,
                false,
                false,
                null,
                g2.n_2.a,
                false,
                null,
                0,
                composer,
                1572872,
                196608,
                491452
            )
    }
}
