/*
 * Stateless item lambda that ignores its scope and index and draws the loading placeholder.
 * INSTANCE is the shared instance.
 */
package unnamed

import app.screens.ComposeScreens

class EmptyItemsComposable(arity: Int) : (d0.c_2, Int, y0.o_2, Int) -> Unit {
    override fun invoke(scope: d0.c_2, index: Int, composer: y0.o_2, changed: Int) {
        // skip when nothing relevant changed and the composer allows skipping
        if ((changed and 0x281) == 128 && (composer as y0.s_2).B()) {
            (composer as y0.s_2).Q()
        } else {
            // Example: changed 128 masks with 0x281 to 128 and can skip, while changed 129 masks
            // to 129 and draws.
            ComposeScreens.LoadingPlaceholder(composer, 0)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyItemsComposable(4)
    }
}
