/*
 * Shows the given NavEntry when run; it takes no other input.
 */
package floatingwindow

import app.compose.internal.NavEntry

class PickerStateCollector(
    private val flow: NavEntry,
) {
    suspend fun run() {
        flow.show()
    }
}
