package app.speedtest2

import bi.NetworkStats2
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The speed test's download and upload workers move real bytes to and from the local test server. */
@RunWith(RobolectricTestRunner::class)
class SpeedWorkersTest {
    private val server = LocalServer(File("stubs/data")).start(0, 0)

    @After
    fun stopServer() = server.stop()

    private fun waitFor(timeoutMs: Long, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun downloadWorkerCountsTheBytesItReadsUntilStopped() {
        val worker = DownloadThread(0, "${server.baseUrl()}/speedtest/image31.jpg?getId=1")
        worker.start()
        waitFor(5000) { worker.bytesRead > 1_000_000 }
        worker.stopRequested = true
        worker.join(5000)

        assertTrue(worker.finished)
        assertTrue(worker.bytesRead > 1_000_000)
        assertTrue(worker.bytesRead <= server.downloadedBytes.get())
    }


    @Test
    fun downloadWorkerRequestsTheFileAgainUntilStoppedAndNotesTheCdnCacheStatus() {
        val cdn = LocalServer(File("src/test/resources/localserver")).start(0, 0)
        try {
            NetworkStats2.cfStatus = ""
            val worker = DownloadThread(0, "${cdn.baseUrl()}/speedtest/image31.jpg?getId=1")
            worker.start()
            // the file holds 65536 bytes, so more than that means the worker asked again
            waitFor(5000) { worker.bytesRead > 3 * 65536 }
            worker.stopRequested = true
            worker.join(5000)

            assertTrue(worker.bytesRead > 3 * 65536)
            assertTrue(worker.url.contains("&retry="))
            assertTrue(NetworkStats2.cfStatus.startsWith("HIT;HIT;HIT;"))
        } finally {
            cdn.stop()
        }
    }

    @Test
    fun uploadWorkerSendsFixedLengthBodiesThatTheServerCounts() {
        UploadContentLengthThread.setBufferSize(2000)
        val worker = UploadContentLengthThread(0, "${server.baseUrl()}/speedtest/upload.php?getId=1")
        worker.start()
        waitFor(5000) { worker.isFinished }
        assertEquals(0L, server.uploadedBytes.get())

        worker.abort()
        waitFor(5000) { worker.elapsed >= 3 * 16384L }
        worker.reset()
        worker.join(5000)

        assertTrue(worker.isRunning)
        assertTrue(worker.elapsed >= 3 * 16384L)
        // each round's count comes from the server's "size=" answer
        assertEquals(server.uploadedBytes.get(), worker.elapsed)
    }
}
