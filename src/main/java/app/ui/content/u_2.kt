@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import runtime.runComposable

/** R8's name for Compose foundation's BoxKt; only the members the code calls. */
object u_2 {
    /** The Box measure policy for [alignment] (maybeCachedBoxMeasurePolicy, internal there). */
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier), the empty box, with the lowered caller's composer. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer, changed) { Box(modifier) }
}
