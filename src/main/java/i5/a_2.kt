package i5

import androidx.lifecycle.viewmodel.CreationExtras

/** R8's name for Lifecycle's CreationExtras.Empty holder: [b] is the empty extras. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
