package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.loweredAs
import runtime.runComposable

/**
 * DropdownMenuItem as lowered code calls it: with the composer, its changed flags and the default
 * mask (bits 1 to 4: modifier, enabled, contentPadding, interactionSource take their defaults).
 */
fun DropdownMenuItem(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    runComposable(composer, changed) {
        DropdownMenuItem(
            onClick,
            if (defaults and 2 != 0) Modifier else modifier!!,
            if (defaults and 4 != 0) true else enabled,
            if (defaults and 8 != 0) MenuDefaults.DropdownMenuItemContentPadding else contentPadding!!,
            if (defaults and 16 != 0) null else interactionSource,
            loweredAs<@Composable RowScope.() -> Unit>(content),
        )
    }
}
