package restarts

import androidx.compose.runtime.Composer
import modifier.UiModifier
import painting.PainterBase
import runtime.ComposerApi
import runtime.updateChangedFlags
import ui.widget.ImagePainterKt

/**
 * The restart lambda of ui.widget.ImagePainterKt.ImageFromPainter (kind 1): calls it again with the
 * same arguments and `changed or 1`.
 */
class ComposableRestarter(
    private val painter: PainterBase,
    private val contentDescription: String?,
    private val modifier: UiModifier,
    private val tint: Long,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ImagePainterKt.ImageFromPainter(painter, contentDescription, modifier, tint, composer as ComposerApi, updateChangedFlags(changed or 1), defaults)
    }
}
