package base

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import runtime.loweredAs
import runtime.runComposable
import support.SupportCalls

/** Library composables and calls, as lowered code calls them (library members; the app's own are marked below). */
object Widgets {
    /** The runtime's invalidApplier: a layout node under a composer whose applier can't hold it. */
    @JvmStatic
    fun invalidApplier() = SupportCalls.invalidApplier()

    /**
     * Material 3's clickable Card(onClick, modifier, enabled, shape, colors, content); bits 1 to 4 of [defaults]
     * leave modifier, enabled, shape and colors at their defaults.
     */
    @JvmStatic
    fun Card(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: CardColors?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        androidx.compose.material3.Card(
            onClick = onClick,
            modifier = if ((defaults and 2) != 0) Modifier else modifier!!,
            enabled = if ((defaults and 4) != 0) true else enabled,
            shape = if ((defaults and 8) != 0) CardDefaults.shape else shape!!,
            colors = if ((defaults and 0x10) != 0) CardDefaults.cardColors() else colors!!,
            content = loweredAs(content),
        )
    }

    /**
     * Material's MaterialTheme(colors, typography, shapes, content) around [content] (the dropdown menu's shapes);
     * bits 0 to 2 of [defaults] leave colors, typography and shapes the enclosing theme's.
     */
    @JvmStatic
    fun DropdownMenuBox(
        colors: androidx.compose.material.Colors?, typography: androidx.compose.material.Typography?,
        shapes: androidx.compose.material.Shapes?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        androidx.compose.material.MaterialTheme(
            colors = if ((defaults and 1) != 0) androidx.compose.material.MaterialTheme.colors else colors!!,
            typography = if ((defaults and 2) != 0) androidx.compose.material.MaterialTheme.typography else typography!!,
            shapes = if ((defaults and 4) != 0) androidx.compose.material.MaterialTheme.shapes else shapes!!,
            content = loweredAs(content),
        )
    }

    /**
     * Material's Surface(modifier, shape, color, elevation, content), elevation in dp; its contentColor and border
     * are left at their defaults, and bit 1 of [defaults] leaves the shape a rectangle, bit 5 the elevation 0.
     */
    @JvmStatic
    fun Surface(modifier: Modifier, shape: Shape?, color: Color, elevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int) =
        ShadowSurface(modifier, shape, color.value.toLong(), 0L, null, elevation, content, composer, changed, defaults or 0x18)

    /** The same Surface, the colour packed in a long. */
    @JvmStatic
    fun Surface(modifier: Modifier, shape: Shape?, color: Long, elevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int) =
        ShadowSurface(modifier, shape, color, 0L, null, elevation, content, composer, changed, defaults or 0x18)

    /**
     * Material's Surface(modifier, shape, color, contentColor, border, elevation, content), colours packed in longs
     * and the elevation in dp; bit i of [defaults] leaves parameter i at its default (1 shape, 2 color, 3 contentColor,
     * 4 border, 5 elevation).
     */
    @JvmStatic
    fun ShadowSurface(
        modifier: Modifier, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        val surfaceColor = if ((defaults and 4) != 0) androidx.compose.material.MaterialTheme.colors.surface else Color(color.toULong())
        androidx.compose.material.Surface(
            modifier = modifier,
            shape = if ((defaults and 2) != 0) RectangleShape else shape!!,
            color = surfaceColor,
            contentColor = if ((defaults and 8) != 0) androidx.compose.material.contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            border = if ((defaults and 0x10) != 0) null else border,
            elevation = if ((defaults and 0x20) != 0) 0.dp else elevation.dp,
            content = loweredAs(content),
        )
    }

    /** Activity Compose's rememberLauncherForActivityResult(contract, onResult). */
    @JvmStatic
    fun <I, O> rememberLauncher(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer): ManagedActivityResultLauncher<I, O> {
        var launcher: ManagedActivityResultLauncher<I, O>? = null
        runComposable(composer, 0) { launcher = rememberLauncherForActivityResult(contract, onResult) }
        return launcher!!
    }

    /** Lottie Compose's rememberLottieComposition(spec). */
    @JvmStatic
    fun rememberLottieComposition(spec: LottieCompositionSpec, composer: Composer): LottieCompositionResult {
        var result: LottieCompositionResult? = null
        runComposable(composer, 0) { result = rememberLottieComposition(spec) }
        return result!!
    }
}
