package constraints

import androidx.compose.ui.unit.Constraints
import layout.packedValue

/** Compose UI's Constraints factories, giving packed constraints. */
object ConstraintsFactory {
    /** Constraints.fixed: exactly [width] x [height]. */
    @JvmStatic
    fun fixed(width: Int, height: Int): Long = Constraints.fixed(width, height).packedValue()
}
