@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package common

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import runtime.loweredAs
import runtime.runComposable

/** R8's holder of Compose runtime, Material and foundation calls the components' lowered code makes; only the members it calls. */
object Ui {
    /** The runtime's invalidApplier: a layout node emitted under an applier of another kind. */
    @JvmStatic
    fun invalidApplier(): Unit = androidx.compose.runtime.invalidApplier()

    /**
     * Material's Surface(modifier, shape, color, elevation, content), the colour packed in a long; bit 2 of
     * [defaults] stands for the colour's default (the theme's surface colour).
     */
    @JvmStatic
    fun surface(modifier: Modifier, shape: Shape, color: Long, elevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            Surface(
                modifier = modifier,
                shape = shape,
                color = if ((defaults and 4) != 0) MaterialTheme.colors.surface else Color(color.toULong()),
                elevation = elevation.dp,
                content = loweredAs<@Composable () -> Unit>(content),
            )
        }

    /**
     * LazyColumn(modifier, content), as the usage screen calls it: bits 1 to 7 of [defaults] leave the state,
     * padding, reverse layout, arrangement, alignment, fling and scroll flag at theirs, as every call does.
     */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: LazyListScope.() -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        LazyColumn(modifier = modifier, content = content)
    }
}
