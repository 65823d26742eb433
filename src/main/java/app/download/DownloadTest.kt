package app.download

/**
 * The video-stream download test that app.task.DispatchTask kind 10 runs on URL_test: the stream's
 * metadata, the connection's timings, the bytes read and the rates measured, and the failures
 * counted. updateProgress hands the test to its progress listener after each read.
 */
class DownloadTest(
    @JvmField val URL_test: String,
    private val onProgress: (DownloadTest) -> Unit = {},
) {
    @JvmField var bitrate: String? = null
    @JvmField var videoHeight: String? = null
    @JvmField var connectStartTime = 0L
    @JvmField var connectTime = 0L
    @JvmField var downloadStartTime = 0L
    @JvmField var byteRate = 0.0
    @JvmField var targetSpeed = 0.0
    @JvmField var downloadRate = 0.0
    @JvmField var bytesDownloaded = 0L
    @JvmField var failTime = 0L
    @JvmField var errorCount = 0
    @JvmField @Volatile var mRunning = true

    fun updateProgress() = onProgress(this)
}
