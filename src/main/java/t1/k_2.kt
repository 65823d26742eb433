package t1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round

/** R8's holder of Compose UI unit functions; only the members the code calls. */
object k_2 {
    /** Offset.round(): the offset in whole pixels. */
    @JvmStatic
    fun A(offset: Offset): IntOffset = offset.round()
}
