package floatingwindow

import app.compose.internal.NavEntry

/**
 * Same as PickerStateCollector: runs only show() on its entry.
 */
class ScreenStateCollector(
    private val flow: NavEntry,
) {
    suspend fun run() {
        flow.show()
    }
}
