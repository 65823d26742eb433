package l1

import androidx.compose.ui.Modifier

/** R8's name for Compose UI's Modifier companion: [c] is the empty Modifier. */
object o_2 {
    @JvmField
    val c: Modifier = Modifier
}
