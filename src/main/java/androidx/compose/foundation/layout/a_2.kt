package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** R8's name for Compose foundation's PaddingKt; only the members the code calls (dp as Float). */
object a_2 {
    /** padding(all) */
    @JvmStatic
    fun p(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical) with bit 0 of [defaults] for horizontal's default (0) and bit 1 for vertical's. */
    @JvmStatic
    fun s(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

    /** calculateStartPadding */
    @JvmStatic
    fun h(padding: PaddingValues, layoutDirection: LayoutDirection): Float = padding.calculateStartPadding(layoutDirection).value

    /** calculateEndPadding */
    @JvmStatic
    fun g(padding: PaddingValues, layoutDirection: LayoutDirection): Float = padding.calculateEndPadding(layoutDirection).value
}
