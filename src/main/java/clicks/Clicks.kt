package clicks

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The clickable element: onClick runs on a click while enabled. */
fun ClickElement(enabled: Boolean, onClick: () -> Unit): Modifier = Modifier.clickable(enabled = enabled, onClick = onClick)

/** A click that reports its index (kind 1: a day of the month grid) to onIndex. */
class IndexedClick(private val onIndex: (Int) -> Unit, private val index: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onIndex(index)
    }
}
