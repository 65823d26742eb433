package g2

import androidx.compose.ui.layout.LocalPinnableContainer

/** R8's name for Compose UI's PinnableContainerKt: [a] is LocalPinnableContainer. */
object a1_2 {
    @JvmField
    val a = LocalPinnableContainer
}
