package app.jobs

import kotlinx.coroutines.Job

/** Cancels a coroutine job, when there is one. */
object Jobs {
    @JvmStatic
    fun cancel(job: Job?) {
        job?.cancel()
    }
}
