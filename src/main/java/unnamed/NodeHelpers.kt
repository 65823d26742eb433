package unnamed

import androidx.compose.runtime.Composer

/** R8's outlined step of a lowered layout node ([f_2.q]): the composite key hash stored and set on the node. */
object NodeHelpers {
    @JvmStatic
    fun <T> applyCompositeKeyHash(rememberedHash: Int, composer: Composer, hash: Int, setter: T.(Int) -> Unit) =
        f_2.q(rememberedHash, composer, hash, setter)
}

/** The same step under the name the data-usage title block gives it. */
typealias LayoutUtils = NodeHelpers
