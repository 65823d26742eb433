package drawable

import app.passive.MainHandlerThread
import app.util.AppUtils

/** Kind 26: the passive session's worker thread, which ticks every module once a second until interrupted. */
class TaskRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        val worker = target as MainHandlerThread
        try {
            while (!Thread.currentThread().isInterrupted) {
                for (module in worker.modules) {
                    module.tick()
                }
                Thread.sleep(1000L)
            }
        } catch (e: InterruptedException) {
            AppUtils.logMessage("MainHandlerThread::worker stopped")
        }
    }
}
