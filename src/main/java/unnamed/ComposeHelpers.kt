package unnamed

import androidx.compose.runtime.Composer

/** R8's outlined helpers of lowered code; only the members the code calls. */
object ComposeHelpers {
    /** The composite key hash stored and set on the current node (the step [f_2.q] takes too). */
    @JvmStatic
    fun <T> applyCompositeKeyHash(rememberedHash: Int, composer: Composer, hash: Int, setter: T.(Int) -> Unit) =
        f_2.q(rememberedHash, composer, hash, setter)

    /** Kotlin's null check of a captured value (Intrinsics.checkNotNull): throws when it is null. */
    @JvmStatic
    fun requireCapture(value: Any?) {
        checkNotNull(value)
    }

    /** The same step under the name the components file's lowered layouts call it by. */
    @JvmStatic
    fun <T> updateCompositeKeyHash(rememberedHash: Int, composer: Composer, hash: Int, setter: T.(Int) -> Unit) =
        f_2.q(rememberedHash, composer, hash, setter)
}
