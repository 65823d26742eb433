@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mk

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.loweredAs
import runtime.runComposable

/** R8's holder of library and app composables; only the members the code calls. */
object h_2 {
    /** The runtime's invalidApplier: a node emitted under an applier of another kind. */
    @JvmStatic
    fun s0(): Unit = androidx.compose.runtime.invalidApplier()

    /** A text button running [onClick], with [content] inside it; bit 1 of [defaults] stands for the modifier's default. */
    @JvmStatic
    fun I(onClick: () -> Any?, modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            TextButton(onClick = { onClick() }, modifier = modifier ?: Modifier, content = loweredAs<@Composable RowScope.() -> Unit>(content))
        }
}
