package app.chart

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import xb.AppPreferences

class WaitAllCoroutine(
    val deferreds: List<Deferred<*>>,
    val manager: ChartManager,
) {

    /**
     * Releases manager.mutex only after every deferred has completed.
     */
    suspend operator fun invoke() {
        deferreds.awaitAll()
        AppPreferences.unlockMutex(manager.mutex)
    }
}
