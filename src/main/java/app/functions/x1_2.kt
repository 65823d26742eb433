@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import runtime.loweredAs
import runtime.runComposable

/** R8's name for Compose UI's platform CompositionLocalsKt; only the members the code calls. */
object x1_2 {
    /** LocalDensity */
    @JvmField
    val f: CompositionLocal<Density> = LocalDensity

    /** LocalFontFamilyResolver */
    @JvmField
    val i: CompositionLocal<FontFamily.Resolver> = LocalFontFamilyResolver

    /** LocalLayoutDirection */
    @JvmField
    val l: CompositionLocal<LayoutDirection> = LocalLayoutDirection

    /** LocalWindowInfo */
    @JvmField
    val r: CompositionLocal<WindowInfo> = LocalWindowInfo

    /** ProvideCommonCompositionLocals (internal there): [content] under the locals of [owner]. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @JvmStatic
    fun a(owner: c0_2, uriHandler: o1_2, content: Any, composer: Composer, changed: Int) = runComposable(composer, changed) {
        ProvideCommonCompositionLocals(owner as Owner, uriHandler, loweredAs<@Composable () -> Unit>(content))
    }
}
