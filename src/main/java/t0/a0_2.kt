@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package t0

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * R8's name for material-ripple's RippleTheme, as a lowered implementation writes it: [a] is its
 * defaultColor and [b] its rippleAlpha, each given the composer. The theme's own composable members
 * run them, so an implementation serves where a RippleTheme is asked for.
 */
interface a0_2 : RippleTheme {
    fun a(composer: Composer): Long

    fun b(composer: Composer): i_2

    @Composable
    override fun defaultColor(): Color = Color(a(currentComposer).toULong())

    @Suppress("CAST_NEVER_SUCCEEDS")
    @Composable
    override fun rippleAlpha(): RippleAlpha = b(currentComposer) as RippleAlpha
}
