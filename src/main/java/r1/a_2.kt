package r1

import androidx.compose.ui.geometry.Offset

/**
 * R8's name for Compose UI geometry's Offset companion, as [b]. packFloats (app.compose2) reads it
 * only as a statement, R8's leftover of the Offset it packs for; its value goes nowhere.
 */
object a_2 {
    @JvmField
    val b: Offset.Companion = Offset
}
