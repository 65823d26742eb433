/*
 * Hides the given NavEntry when run; it collects nothing itself.
 */
package floatingwindow

import app.compose.internal.NavEntry

class ForegroundStateCollector(
    private val flow: NavEntry,
) {
    suspend fun run() {
        flow.hide()
    }
}
