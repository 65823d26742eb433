package app.functional

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet's close that unnamed.ActionRunner kind 15 launches in the screen's scope: the bottom sheet [sheet] hides
 * (unnamed.DismissSheetCoroutine). [continuation] is the place lowered code gives the block's continuation (null there).
 */
class SheetContextTask(
    @Suppress("unused") private val context: Context,
    private val sheet: p0.p4_2,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        unnamed.DismissSheetCoroutine(sheet, null).invoke(scope)
    }
}
