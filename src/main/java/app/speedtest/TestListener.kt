package app.speedtest

import kotlinx.coroutines.Job

/** Receives a speed test's progress from SpeedTestRunner's handler. Speeds are in Mbps. */
interface TestListener {
    val testJob: Job?

    fun onPingResult(ping: Int, jitter: Int)

    fun onDownloadStarted()

    fun onDownloadProgress(speed: Double)

    fun onDownloadFinished(speed: Double)

    fun onUploadStarted()

    fun onUploadProgress(speed: Double)

    fun onUploadFinished(speed: Double)

    fun onTestFinished()

    fun onFetchServerFailed(state: Int)

    fun onTestFatalError(message: String)
}
