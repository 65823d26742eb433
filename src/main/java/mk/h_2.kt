@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mk

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import runtime.loweredAs
import runtime.runComposable

/** R8's holder of library and app composables; only the members the code calls. */
object h_2 {
    /** Material 3's Surface: [content] on [color], in [modifier]. */
    @Composable
    @JvmStatic
    fun G(modifier: Modifier, color: Color, content: @Composable () -> Unit) = Surface(modifier = modifier, color = color, content = content)

    private val lottie: @Composable (LottieCompositionSpec) -> LottieCompositionResult = { spec -> rememberLottieComposition(spec) }

    /** The runtime's invalidApplier: a node emitted under an applier of another kind. */
    @JvmStatic
    fun s0(): Unit = androidx.compose.runtime.invalidApplier()

    /** A text button running [onClick], with [content] inside it; bit 1 of [defaults] stands for the modifier's default. */
    @JvmStatic
    fun I(onClick: () -> Any?, modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            TextButton(onClick = { onClick() }, modifier = modifier ?: Modifier, content = loweredAs<@Composable RowScope.() -> Unit>(content))
        }

    /**
     * Material 3's Surface in [shape] and [color] (packed), lifted by [elevation] dp, with [content] inside it. Bit 3
     * of [defaults] stands for the elevation's default (none).
     */
    @JvmStatic
    fun k(modifier: Modifier, shape: Shape, color: Long, elevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            Surface(
                modifier = modifier, shape = shape, color = Color(color.toULong()),
                shadowElevation = if (defaults and 8 != 0) 0.dp else elevation.dp,
                content = loweredAs<@Composable () -> Unit>(content),
            )
        }

    /** [k] with the colour given as a Color (DataPlanButton hands it the theme's surface colour). */
    @JvmStatic
    fun k(modifier: Modifier, shape: Shape, color: Color, elevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int) =
        k(modifier, shape, color.value.toLong(), elevation, content, composer, changed, defaults)

    /** [k] with the elevation given as a whole number. */
    @JvmStatic
    fun k(modifier: Modifier, shape: Shape, color: Long, elevation: Int, content: Any, composer: Composer, changed: Int, defaults: Int) =
        k(modifier, shape, color, elevation.toFloat(), content, composer, changed, defaults)

    /**
     * Material's DropdownMenuItem(onClick, modifier, enabled, contentPadding, interactionSource, content), with
     * bits 1 to 4 of [defaults] for the defaults of the modifier, enabled (true) and the last two.
     */
    @JvmStatic
    fun s(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        androidx.compose.material.DropdownMenuItem(
            onClick = { onClick() },
            modifier = if (defaults and 2 != 0) Modifier else modifier!!,
            enabled = if (defaults and 4 != 0) true else enabled,
            contentPadding = if (defaults and 8 != 0) androidx.compose.material.MenuDefaults.DropdownMenuItemContentPadding else contentPadding!!,
            interactionSource = if (defaults and 16 != 0) null else interactionSource,
            content = loweredAs<@Composable RowScope.() -> Unit>(content),
        )
    }

    /**
     * Material 3's DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, content), the
     * offset a packed DpOffset; bits 4 and 5 of [defaults] stand for the scroll state's and properties' defaults.
     */
    @JvmStatic
    fun r(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier, offset: Long,
        scrollState: androidx.compose.foundation.ScrollState?, properties: androidx.compose.ui.window.PopupProperties?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        androidx.compose.material3.DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            offset = androidx.compose.ui.unit.DpOffset(
                Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp,
            ),
            scrollState = if (defaults and 16 != 0) androidx.compose.foundation.rememberScrollState() else scrollState!!,
            properties = if (defaults and 32 != 0) androidx.compose.ui.window.PopupProperties(focusable = true) else properties!!,
            content = loweredAs<@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content),
        )
    }

    /** rememberLottieComposition(spec), with the lowered caller's composer. */
    @JvmStatic
    fun D0(spec: LottieCompositionSpec, composer: Composer): LottieCompositionResult =
        loweredAs<(LottieCompositionSpec, Composer, Int) -> LottieCompositionResult>(lottie).invoke(spec, composer, 0)

    /**
     * The speed-test screen (signal.CdmaSignalChecks.ArticlesScreen) in the lowered shape of the screens
     * unnamed.ComposableSlotLambda restarts (mode 2): [changed], [defaults] (bit 1: the context's default), [context],
     * the composer and the nav controller. The screen reads the context of the composition, which is the one the
     * restart hands back.
     */
    @JvmStatic
    fun m(changed: Int, defaults: Int, context: android.content.Context?, composer: androidx.compose.runtime.Composer, navController: m5.c0_2) =
        runtime.runComposable(composer, changed) { signal.CdmaSignalChecks.ArticlesScreen(navController) }

    /**
     * The feedback screen (signal.CdmaSignalChecks.ReportScreen) in the lowered shape of the screens
     * unnamed.ComposableSlotLambda restarts (mode 3): [changed], [defaults] (bit 1: the context's default), [context],
     * the composer and the nav controller. The screen reads the context of the composition, which is the one the
     * restart hands back.
     */
    @JvmStatic
    fun n(changed: Int, defaults: Int, context: android.content.Context?, composer: androidx.compose.runtime.Composer, navController: m5.c0_2) =
        runtime.runComposable(composer, changed) { signal.CdmaSignalChecks.ReportScreen(navController) }
}
