@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.internal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import runtime.Composer
import runtime.MutableState
import runtime.loweredAs
import runtime.runComposable
import scroll.ScrollState
import transition.MutableTransitionState
import ui.Modifier

/** Material 3's colour scheme and typography, and the composition locals that hold them (internal there). */
typealias ColorScheme = androidx.compose.material3.ColorScheme

typealias Typography = androidx.compose.material3.Typography

val LocalColorScheme: CompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme

val LocalTypography: CompositionLocal<Typography> = androidx.compose.material3.LocalTypography

/** The scheme's surface colour. */
fun ColorScheme.surfaceColor(): Color = surface

/** The style of a text button's label: Material 3's labelLarge. */
val Typography.buttonStyle: TextStyle
    get() = labelLarge

/** Color.copy(alpha), as lowered code calls it on Color. */
fun Color.Companion.copyWithAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/**
 * Material's Surface as lowered code calls it: modifier, colour, content colour (bit 2 of [defaults]: the colour
 * Material gives content on [color]), elevation in dp and a compiled `@Composable () -> Unit`.
 */
fun Surface(
    modifier: Modifier,
    color: Color,
    contentColor: Long,
    elevation: Int,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    androidx.compose.material.Surface(
        modifier = modifier,
        color = color,
        contentColor = if (defaults and 4 != 0) contentColorFor(color) else Color(contentColor.toULong()),
        elevation = elevation.dp,
        content = loweredAs<@Composable () -> Unit>(content),
    )
}

/** Material 3's Text as lowered code calls it, with its 17 parameters: p6_2.b, with the parameters typed loosely. */
@Suppress("UNCHECKED_CAST")
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = p6_2.b(
    text, modifier, color, fontSize, fontStyle as FontStyle?, fontWeight as FontWeight?, fontFamily as FontFamily?,
    letterSpacing, textDecoration as TextDecoration?, textAlign as TextAlign?, lineHeight, overflow, softWrap, maxLines,
    minLines, onTextLayout as ((TextLayoutResult) -> Unit)?, style, composer, changed, changed1, defaults,
)

/**
 * Material's dropdown menu body (DropdownMenuContent, internal there): the menu's expand transition, its transform
 * origin, scroll state, modifier and a compiled `ColumnScope.() -> Unit`.
 */
@Suppress("UNCHECKED_CAST")
fun DropdownMenuContent(
    expandedStates: MutableTransitionState<*>,
    transformOriginState: MutableState<*>,
    scrollState: ScrollState,
    modifier: Modifier,
    content: (Any?, Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    androidx.compose.material.DropdownMenuContent(
        expandedStates as androidx.compose.animation.core.MutableTransitionState<Boolean>,
        transformOriginState as androidx.compose.runtime.MutableState<TransformOrigin>,
        scrollState,
        modifier,
        loweredAs<@Composable ColumnScope.() -> Unit>(content),
    )
}
