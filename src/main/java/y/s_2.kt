@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package y

import androidx.compose.foundation.contextmenu.ContextMenuColumn
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.loweredAs
import runtime.runComposable

/** R8's name for Compose foundation's ContextMenuUi (internal there); only the members the code calls. */
object s_2 {
    /** ContextMenuColumn(colors, modifier, content); bit 1 of [defaults] stands for the modifier's default. */
    @JvmStatic
    fun a(colors: b_2, modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            ContextMenuColumn(colors.a, if (defaults and 2 != 0) Modifier else modifier!!, loweredAs<@Composable ColumnScope.() -> Unit>(content))
        }

    /** ContextMenuPopup(positionProvider, onDismiss, modifier, builder): the menu's popup at [positionProvider]. */
    @Composable
    fun c(positionProvider: PopupPositionProvider, onDismiss: () -> Unit, modifier: Modifier, builder: (ContextMenuScope) -> Unit) =
        ContextMenuPopup(positionProvider, onDismiss, modifier, builder)
}
