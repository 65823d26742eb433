/*
 * Holds the arguments of a progress-indicator call and re-issues it with a new scope. Variant 0
 * calls CircularProgress, and any other variant calls ProgressIndicator. Both get the same size,
 * duration, colour and defaults.
 */
package app.datausage2

import core.Unit as UnitAlias
import functions.ComposableContent
import kotlin.jvm.internal.Lambda
import progress.CircularProgress
import progress.ProgressIndicator
import runtime.ComposeScope
import runtime.updateChangedFlags

class SizedCanvasLambda(
    @JvmField val sizeDp: Float,
    @JvmField val sizePx: Float,
    @JvmField val animationDuration: Long,
    @JvmField val color: Long,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val variant: Int
) : Lambda<Any?>(2), ComposableContent {
    override fun invoke(p1: Any?, p2: Any?): Any {
        invoke(p1 as ComposeScope, (p2 as Number).toInt())
        return UnitAlias
    }

    /**
     * The flags handed to either callee come from the stored changed field with bit 1 set; for
     * example changed 2 becomes updateChangedFlags(3).
     */
    fun invoke(scope: ComposeScope, changedFlags: Int) {
        // Restarts the composable this lambda was created for
        when (variant) {
            0 -> CircularProgress(sizeDp, sizePx, animationDuration, color, scope, updateChangedFlags(changed or 1), defaults)
            else -> ProgressIndicator(sizeDp, sizePx, animationDuration, color, scope, updateChangedFlags(changed or 1), defaults)
        }
    }
}
