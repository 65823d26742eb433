package floatingwindow

import app.compose.internal.NavEntry

/**
 * Same as PickerStateCollector: runs only show() on its entry.
 */
class ScreenStateCollector(
    private val flow: NavEntry,
) {
    /** As lowered code builds it: over the sheet state p0.p4_2 holds, with the block's continuation (null there). */
    constructor(sheet: p0.p4_2, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(sheet)

    suspend fun run() {
        flow.show()
    }
}
