package app.chart

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import xb.AppPreferences

class WaitAllCoroutine(
    val deferreds: List<Deferred<*>>,
    val manager: ChartManager,
) {

    /**
     * Releases manager.mutex after every deferred has completed, or as soon as awaiting them fails.
     */
    suspend operator fun invoke() {
        try {
            deferreds.awaitAll()
        } finally {
            AppPreferences.unlockMutex(manager.mutex)
        }
    }
}
