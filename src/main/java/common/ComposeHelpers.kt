package common

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.loweredAs
import runtime.runComposable

/** Compose runtime and Material 3 calls as lowered code makes them. */
object ComposeHelpers {
    /** The runtime's invalidApplier: a layout node under a composer whose applier can't hold it. */
    @JvmStatic
    fun invalidApplier() {
        androidx.compose.runtime.invalidApplier()
    }

    /** Material 3's IconButton(onClick, modifier) around [content]. */
    @JvmStatic
    fun clickableButton(onClick: Function0<*>, modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            IconButton(onClick = { onClick() }, modifier = modifier ?: Modifier, content = loweredAs(content))
        }
}
