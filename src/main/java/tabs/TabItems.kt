package tabs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** The state a tab list's items share, handed to each item's content as it is. */
typealias TabState = Any

/** A tab list's item content: the lowered composable of the item at an index over the tabs' state. */
typealias TabFactory = Function4<Int, TabState, Composer, Int, Unit>

/** A lazy list item of a tab list: the factory's content for [index] over [state] (R8's merged item lambda). */
class TabItems(private val index: Int, private val factory: TabFactory, private val state: TabState) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        factory.invoke(index, state, composer, 0)
    }
}
