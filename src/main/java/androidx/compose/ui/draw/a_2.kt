package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

/** R8's name for Compose UI's drawing modifiers; only the members the code calls. */
object a_2 {
    /** Modifier.rotate(degrees) */
    @JvmStatic
    fun h(degrees: Float): Modifier = Modifier.rotate(degrees)
}
