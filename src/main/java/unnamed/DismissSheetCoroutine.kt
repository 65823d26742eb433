package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A sheet's close: the bottom sheet [sheet] hides. [continuation] is the place lowered code gives the block's
 * continuation (null there; the launch starts the block itself).
 */
class DismissSheetCoroutine(private val sheet: p0.p4_2, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.hide()
    }
}
