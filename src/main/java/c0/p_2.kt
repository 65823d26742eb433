package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/** R8's name for Compose foundation's Arrangement; only the members the code calls (dp as Float). */
object p_2 {
    /** Arrangement.Top */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.SpaceBetween */
    @JvmField
    val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** Arrangement.spacedBy(space) */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.spacedBy(space, alignment) */
    @JvmStatic
    fun i(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)
}
