@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package q1

import androidx.compose.ui.focus.FocusDirection

/** R8's name for Compose UI's FocusDirection companion: [i] is Enter's value. */
object i_2 {
    @JvmField
    val i: Int = FocusDirection.Enter.value
}
