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

/**
 * DropdownMenu as lowered code calls it (the composer, changed flags and default mask after the content):
 * the same call as [components.DropdownMenu].
 */
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier?,
    offset: Long,
    scrollState: androidx.compose.foundation.ScrollState?,
    properties: androidx.compose.ui.window.PopupProperties?,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = components.DropdownMenu(
    expanded, onDismissRequest, modifier, offset, scrollState, properties, loweredAs(content), composer, changed, defaults
)
