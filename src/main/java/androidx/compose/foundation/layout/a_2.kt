package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import runtime.runComposable

/** R8's name for Compose foundation's PaddingKt and SpacerKt; only the members the code calls (dp as Float). */
object a_2 {
    /** padding(all) */
    @JvmStatic
    fun p(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(paddingValues) */
    @JvmStatic
    fun p(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(horizontal, vertical) with bit 0 of [defaults] for horizontal's default (0) and bit 1 for vertical's. */
    @JvmStatic
    fun s(modifier: Modifier?, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier!!.padding(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

    /** [s] with the vertical padding given as a whole number of dp. */
    @JvmStatic
    fun s(modifier: Modifier?, horizontal: Float, vertical: Int, defaults: Int): Modifier = s(modifier, horizontal, vertical.toFloat(), defaults)

    /** padding(start, top, end, bottom) with bits 0 to 3 of [defaults] for their defaults (0). */
    @JvmStatic
    fun u(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier!!.padding(
            start = if ((defaults and 1) != 0) 0.dp else start.dp,
            top = if ((defaults and 2) != 0) 0.dp else top.dp,
            end = if ((defaults and 4) != 0) 0.dp else end.dp,
            bottom = if ((defaults and 8) != 0) 0.dp else bottom.dp
        )

    /** [u] with the start padding given as a whole number of dp. */
    @JvmStatic
    fun u(modifier: Modifier?, start: Int, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        u(modifier, start.toFloat(), top, end, bottom, defaults)

    /** [u] with the top padding given as a Dp. */
    @JvmStatic
    @JvmName("uTopDp")
    fun u(modifier: Modifier?, start: Float, top: androidx.compose.ui.unit.Dp, end: Float, bottom: Float, defaults: Int): Modifier =
        u(modifier, start, top.value, end, bottom, defaults)
    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun t(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Spacer(modifier) */
    @JvmStatic
    fun e(modifier: Modifier?, composer: Composer) {
        runComposable(composer, 0) { Spacer(modifier!!) }
    }

    /** calculateStartPadding */
    @JvmStatic
    fun h(padding: PaddingValues, layoutDirection: LayoutDirection): Float = padding.calculateStartPadding(layoutDirection).value

    /** calculateEndPadding */
    @JvmStatic
    fun g(padding: PaddingValues, layoutDirection: LayoutDirection): Float = padding.calculateEndPadding(layoutDirection).value

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun r(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(all), as the colour picker's dialog calls it */
    @JvmStatic
    fun q(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * fillMaxHeight(fraction), judged from the call's shape: the speed-test screen's box takes a fraction of 1 here
     * and fillMaxWidth(1) around it.
     */
    @JvmStatic
    fun k(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** width(IntrinsicSize), the enum as R8 unboxes it (its ordinal plus one: 1 is Min, 2 is Max) */
    @JvmStatic
    fun x(modifier: Modifier, size: Int): Modifier = modifier.width(if (size == 1) IntrinsicSize.Min else IntrinsicSize.Max)
}
