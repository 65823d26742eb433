package extras

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras.Empty. */
object NoExtras {
    @JvmField
    val instance: CreationExtras = CreationExtras.Empty
}
