package unnamed

import androidx.compose.runtime.Composer

/** Small helpers R8 shared between lowered bodies. */
object SharedHelpers {
    /** Kotlin's null check of a captured value. */
    @JvmStatic
    fun requireCaptured(value: Any?) {
        checkNotNull(value)
    }

    /** The composite key hash stored and set on a layout node ([f_2.q]). */
    @JvmStatic
    fun <T> applyKeyHash(rememberedHash: Int, composer: Composer, hash: Int, setter: T.(Int) -> Unit) =
        f_2.q(rememberedHash, composer, hash, setter)
}
