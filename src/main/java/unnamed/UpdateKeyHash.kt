package unnamed

import androidx.compose.runtime.Composer

/** The composite key hash stored and set on a layout node ([f_2.q], under the name other lowered code gives it). */
fun <T> updateKeyHash(rememberedHash: Int, composer: Composer, hash: Int, setter: T.(Int) -> Unit) =
    f_2.q(rememberedHash, composer, hash, setter)
