package y0

import androidx.compose.runtime.Composer

/** R8's name for the Compose runtime's Composer.Companion: [b] is Composer.Empty, the value of an empty slot. */
object n_2 {
    @JvmField
    val b: Any = Composer.Empty
}
