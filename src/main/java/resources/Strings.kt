package resources

import androidx.compose.runtime.Composer
import runtime.runComposable

/** Compose UI's stringResource, with the caller's composer. */
object Strings {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String {
        var text = ""
        runComposable(composer, 0) { text = androidx.compose.ui.res.stringResource(id) }
        return text
    }
}
