package gh

import androidx.compose.ui.geometry.toRect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose2.CustomSwitch
import app.resources.AppColors
import runtime.loweredAs
import runtime.runComposable

/** R8's holder of library and app composables; only the members the code calls. */
object a_2 {

    /** Size.toRect(), the size packed. */
    @JvmStatic
    fun W1(size: Long): androidx.compose.ui.geometry.Rect = androidx.compose.ui.geometry.Size(size).toRect()

    /** coerceIn(value, min, max) */
    @JvmStatic
    fun z0(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    private val string: @Composable (Int) -> String = { id -> stringResource(id) }

    /** stringResource(id), with the lowered caller's composer. */
    @JvmStatic
    fun Q1(id: Int, composer: Composer): String = loweredAs<(Int, Composer, Int) -> String>(string).invoke(id, composer, 0)

    /**
     * A picker's option: its number over its label; a click picks it ([onSelect] gets the number).
     * Bit 0 of [defaults] stands for the modifier's default.
     */
    @JvmStatic
    fun M(modifier: Modifier?, label: String, number: Int, onSelect: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            Column((if (defaults and 1 != 0) Modifier else modifier!!).clickable { onSelect(number) }) {
                Text(number.toString())
                Text(label)
            }
        }

    /** resolveDefaults(style, direction): the style with every unset attribute at its default. */
    @JvmStatic
    fun G1(style: q2.i0_2, direction: LayoutDirection): q2.i0_2 = resolveDefaults(style as TextStyle, direction) as q2.i0_2

    /** coerceIn(value, min, max) */
    @JvmStatic
    fun A0(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /**
     * A settings toggle: [title] in [titleColor] over [subtitle] in [subtitleColor], and the app's switch at the end,
     * [checked]; a change hands [onChange] the new value. [topPadding] and [bottomPadding] (dp) go above and below
     * the row. Bits 4 to 6 of [defaults] stand for the defaults of the two paddings (0) and the subtitle colour.
     */
    @JvmStatic
    fun L(
        checked: Boolean, title: String, subtitle: String, titleColor: Long, topPadding: Float, bottomPadding: Float,
        subtitleColor: Long, onChange: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        Row(
            Modifier.fillMaxWidth().padding(
                top = if (defaults and 16 != 0) 0.dp else topPadding.dp,
                bottom = if (defaults and 32 != 0) 0.dp else bottomPadding.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, color = Color(titleColor.toULong()))
                Text(subtitle, color = if (defaults and 64 != 0) AppColors.secondaryText else Color(subtitleColor.toULong()))
            }
            CustomSwitch(checked) { onChange(!checked) }
        }
    }

    /** The label (a string resource) of the dropdown entry at [index] of [list] (a network toggle, lm.DropdownEntry). */
    @JvmStatic
    fun f0(index: Int, list: List<*>): Int = (list[index] as lm.DropdownEntry).resId

    /**
     * The data-alerts screen (app.core2.ComposeUtils.MainScreen) in the lowered shape of the screens
     * unnamed.ComposableSlotLambda restarts (mode 1): [changed], [defaults] (bit 1: the context's default), [context],
     * the composer and the nav controller. The screen reads the context of the composition, which is the one the
     * restart hands back.
     */
    @JvmStatic
    fun N(changed: Int, defaults: Int, context: android.content.Context?, composer: androidx.compose.runtime.Composer, navController: m5.c0_2) =
        runtime.runComposable(composer, changed) { app.core2.ComposeUtils.MainScreen(navController) }
}
