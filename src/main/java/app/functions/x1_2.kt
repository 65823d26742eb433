@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import runtime.loweredAs
import runtime.runComposable

/** R8's name for Compose UI's platform CompositionLocalsKt; only the members the code calls. */
object x1_2 {
    /** ProvideCommonCompositionLocals (internal there): [content] under the locals of [owner]. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @JvmStatic
    fun a(owner: c0_2, uriHandler: o1_2, content: Any, composer: Composer, changed: Int) = runComposable(composer, changed) {
        ProvideCommonCompositionLocals(owner as Owner, uriHandler, loweredAs<@Composable () -> Unit>(content))
    }
}
