package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import popup.PopupProperties
import runtime.Composer
import runtime.loweredAs
import runtime.runComposable
import scroll.ScrollState
import ui.Modifier

/**
 * Material's DropdownMenu as lowered code calls it: the offset is a packed DpOffset, the content a
 * compiled `ColumnScope.() -> Unit`, and bit i of [defaults] stands for the default of parameter i.
 */
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Any?,
    modifier: Modifier?,
    offset: Long,
    scrollState: ScrollState?,
    properties: PopupProperties?,
    content: (Any?, Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    androidx.compose.material.DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismissRequest() },
        modifier = if (defaults and 0x4 != 0) Modifier else modifier!!,
        offset = if (defaults and 0x8 != 0) DpOffset(0.dp, 0.dp)
            else DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp),
        scrollState = if (defaults and 0x10 != 0) rememberScrollState() else scrollState!!,
        properties = if (defaults and 0x20 != 0) PopupProperties(focusable = true) else properties!!,
        content = loweredAs<@Composable ColumnScope.() -> Unit>(content),
    )
}
