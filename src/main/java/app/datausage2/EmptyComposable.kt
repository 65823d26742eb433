/*
 * Supplies two shared instances of a two-argument composable lambda that draws nothing and only
 * lets the composer skip its group.
 */
package app.datausage2

import core.Unit as UnitAlias
import functions.ComposableContent
import kotlin.jvm.internal.Lambda
import runtime.ComposeScope
import runtime.Composer

class EmptyComposable(@JvmField val variant: Int) : Lambda<Any?>(2), ComposableContent {
    /**
     * Unboxes the scope and the changed flags and forwards them to the typed overload.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        invoke(p1 as ComposeScope, (p2 as Number).toInt())
        return UnitAlias
    }

    companion object {
        @JvmField
        val first = EmptyComposable(0)

        @JvmField
        val second = EmptyComposable(1)
    }

    fun invoke(scope: ComposeScope, changed: Int) {
        // Nothing is drawn; only skip the group when the composer allows it
        if ((changed and 0xb) == 2) {
            val composer = scope as Composer
            if (composer.isSkipping()) {
                composer.skipToGroupEnd()
            }
        }
    }
}
