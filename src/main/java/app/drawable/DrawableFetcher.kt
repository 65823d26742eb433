/*
 * Fetches a drawable under a concurrency limit: each call waits for a semaphore permit, runs the
 * downloader as blocking code that cancellation interrupts, and returns the permit in finally,
 * even on failure or cancellation.
 */
package app.drawable

import app.lambdas.DrawableDownloader
import app.request.RequestOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.EmptyCoroutineContext

class DrawableFetcher(
    val source: Composer,
    val options: RequestOptions,
    val memoryCache: Semaphore,
    val diskCacheKey: DecodePolicy
) : ActivityState {

    override suspend fun fetchDrawable(): DrawableResult {
        memoryCache.acquire()
        try {
            return runInterruptible(EmptyCoroutineContext) {
                DrawableDownloader(
                    this@DrawableFetcher,
                    15
                ).invoke() as DrawableResult
            }
        } finally {
            memoryCache.release()
        }
    }

}
