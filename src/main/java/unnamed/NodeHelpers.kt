package unnamed

import androidx.compose.runtime.Composer

/** R8's outlined step of a lowered layout node ([f_2.q]): the composite key hash stored and set on the node. */
object NodeHelpers {
    @JvmStatic
    fun applyCompositeKeyHash(rememberedHash: Int, composer: Composer, hash: Int, setter: Function2<Any?, Any?, Unit>) =
        f_2.q<Any?>(rememberedHash, composer, hash, setter)
}
