package unnamed

import androidx.compose.runtime.Composer

/** R8's outlined step of a lowered layout node: the composite key hash stored and set on the node. */
object f_2 {
    @JvmStatic
    fun <T> q(rememberedHash: Int, composer: Composer, hash: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(rememberedHash)
        composer.apply(hash, setter)
    }

    /** Kotlin's null check of a value lowered code reads again (R8's outlined requireNonNull): throws when it is null. */
    @JvmStatic
    fun r(value: Any?) {
        checkNotNull(value)
    }
}
