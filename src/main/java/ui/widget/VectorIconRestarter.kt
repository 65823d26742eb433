package ui.widget

import androidx.compose.runtime.Composer
import modifier.UiModifier
import runtime.ComposerApi
import runtime.updateChangedFlags
import vector.VectorImage

/** The restart lambda of [ImagePainterKt.ImageFromVector]: calls it again with the same arguments and `changed or 1`. */
class VectorIconRestarter(
    private val vector: VectorImage,
    private val contentDescription: String?,
    private val modifier: UiModifier,
    private val tint: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ImagePainterKt.ImageFromVector(vector, contentDescription, modifier, tint, composer as ComposerApi, updateChangedFlags(changed or 1), defaults)
    }
}
