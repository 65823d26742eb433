package q1

import androidx.compose.ui.focus.FocusManager

/**
 * R8's name for Compose UI's FocusManager: lowered code casts the composition's focus manager to this type (the build
 * marks Compose UI's FocusOwnerImpl with it, build/ComposeBridges.java) and clears its focus through [a].
 */
interface h_2 : FocusManager {
    companion object {
        /** clearFocus() with its default (not forced). */
        @JvmStatic
        fun a(focusManager: h_2) = focusManager.clearFocus()
    }
}
