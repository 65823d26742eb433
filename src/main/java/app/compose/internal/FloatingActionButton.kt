package app.compose.internal

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import graphics.Shape
import interaction.InteractionSource
import runtime.Composer
import runtime.loweredAs
import runtime.runComposable
import ui.Modifier

/**
 * Material's FloatingActionButton as lowered code calls it: colors are packed Color values, the
 * content a compiled `() -> Unit`, and bit i of [defaults] stands for the default of parameter i.
 */
fun FloatingActionButton(
    onClick: () -> Any?,
    modifier: Modifier?,
    interactionSource: InteractionSource?,
    shape: Shape?,
    backgroundColor: Long,
    contentColor: Long,
    elevation: FabElevation?,
    content: (Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    val background = if (defaults and 0x10 != 0) MaterialTheme.colors.secondary else Color(backgroundColor.toULong())
    androidx.compose.material.FloatingActionButton(
        onClick = { onClick() },
        modifier = if (defaults and 0x2 != 0) Modifier else modifier!!,
        interactionSource = if (defaults and 0x4 != 0) null else interactionSource?.source,
        shape = if (defaults and 0x8 != 0) MaterialTheme.shapes.small.copy(CornerSize(percent = 50)) else shape!!,
        backgroundColor = background,
        contentColor = if (defaults and 0x20 != 0) contentColorFor(background) else Color(contentColor.toULong()),
        elevation = if (defaults and 0x40 != 0) FloatingActionButtonDefaults.elevation() else elevation!!,
        content = loweredAs<@Composable () -> Unit>(content),
    )
}
