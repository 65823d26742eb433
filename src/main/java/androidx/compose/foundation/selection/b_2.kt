package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier

/** R8's name for Compose foundation's SelectableKt; only the members the code calls. */
object b_2 {
    /** selectable(selected, role, onClick) */
    @JvmStatic
    fun b(modifier: Modifier, selected: Boolean, role: semantics.Role?, onClick: () -> Unit): Modifier =
        modifier.selectable(selected = selected, role = role?.toRole(), onClick = onClick)
}
