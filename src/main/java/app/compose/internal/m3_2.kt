package app.compose.internal

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.loweredAs
import runtime.runComposable

/** R8's name for Material's IconButtonKt; only the members the code calls. */
object m3_2 {
    /**
     * IconButton(onClick, modifier, enabled, interactionSource, content); bits 1, 2 and 3 of [defaults] leave the
     * modifier, enabled and interaction source at the library's defaults.
     */
    @JvmStatic
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = runComposable(composer, changed) {
        IconButton(
            onClick = onClick,
            modifier = if (defaults and 2 != 0) Modifier else modifier!!,
            enabled = if (defaults and 4 != 0) true else enabled,
            interactionSource = if (defaults and 8 != 0) null else interactionSource,
            content = loweredAs(content),
        )
    }
}
