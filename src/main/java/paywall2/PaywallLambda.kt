/*
 * Composable lambda that builds three nested layers chosen by switchIndex. Any index other than 0
 * or 1 wraps layer 1 in ShimmerSurface, layer 1 wraps layer 0 in a Surface coloured with the theme
 * background, and layer 0 shows PaywallScreen. Each inner layer is created through
 * ComposableLambdas.rememberLambda with a fixed integer key. Every layer skips its body when the
 * composer reports that nothing changed.
 */
package paywall2

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import callbacks.ActivityCallback
import app.core2.ComposeUtils
import lambdas.ComposableLambdas
import oh.mypackage.hasnoname.feature.activities.PaywallActivity
import paywall.PaywallComposables
import app.resources.ShimmerMaterialTheme
import theme.ColorLocals

class PaywallLambda(
    private val  activity: PaywallActivity,
    private val switchIndex: Int
): (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {

        when (this.switchIndex) {
            0 -> {
                // Nothing changed since the last composition: skip this group
                if ((changedFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The back callback is remembered inside this group and rebuilt only when activity
                // changes or nothing is stored yet, so recompositions reuse the same
                // ActivityCallback instance.
                composer.startReplaceableGroup(-1235154969)
                val activityChanged = composer.changed(this.activity)
                var onBackPressed = composer.rememberedValue()
                if (activityChanged || onBackPressed === Composer.Empty) {
                    onBackPressed = ActivityCallback(this.activity, 22)
                    composer.updateRememberedValue(onBackPressed)
                }
                composer.endReplaceableGroup()

                // The remembered ActivityCallback is passed to PaywallScreen as its back action.
                PaywallComposables.PaywallScreen(null, null, null, true, onBackPressed as () -> Unit, composer, 3078, 6)
            }

            1 -> {
                if ((changedFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val factory2: Modifier = d_2.c

                // The Surface colour is the background entry of the colour set provided by
                // ColorLocals.localColors, read through composer.consume.
                ComposeUtils.Surface(
                    factory2,
                    null,
                    composer.consume(ColorLocals.localColors).background.value.toLong(),
                    0L,
                    null,
                    0.0f,
                    ComposableLambdas.rememberLambda(-1940248474, PaywallLambda(this.activity, 0), composer),
                    composer,
                    1572870,
                    58,
                )

            }
            else -> {
                if ((changedFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ShimmerMaterialTheme.ShimmerSurface(
                    false,
                    ComposableLambdas.rememberLambda(981473834, PaywallLambda(this.activity, 1), composer),
                    composer,
                    54,
                    0,
                )
            }
        }
    }
}
