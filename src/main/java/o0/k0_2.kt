@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o0

import androidx.compose.foundation.text.selection.MagnifierSpringSpec

/** R8's name for Compose foundation's SelectionMagnifierKt: [a] is the magnifier's spring (MagnifierSpringSpec). */
object k0_2 {
    @JvmField
    val a: Any = MagnifierSpringSpec
}
