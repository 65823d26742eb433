package probe

import android.app.Application
import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import localserver.LocalServer
import model.PingSample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

/** The TCP echo latency probe against the local echo server. */
@RunWith(RobolectricTestRunner::class)
class TcpProbeTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)

    @After
    fun stopServer() = server.stop()

    private fun probe(port: Int, payload: Short = 32): Pair<TcpTest, BooleanArray> {
        // the Wi-Fi gateway the pinger would ping: loopback here
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007f })
        val finished = BooleanArray(1)
        val test = TcpTest().apply {
            host = "127.0.0.1"
            this.port = port
            sendSeconds = 1
            sendIntervalMs = 20
            timeoutMs = 1000
            payloadSize = payload
            samples = arrayOfNulls<PingSample>(1000 / 20 + 100)
            pinger = PingThread(context, Bundle().apply { putBoolean("routerPing", false) })
            running = true
            listener = ProbeListener { finished[0] = true }
        }
        test.start()
        test.join(15_000)
        return test to finished
    }

    @Test
    fun everyEchoedPacketIsMatchedToItsSample() {
        val (test, finished) = probe(server.echoPort())

        val sent = test.samples.filterNotNull()
        assertTrue(sent.size > 10)
        assertTrue(sent.all { it.receiveNanos > it.sentNanos && it.payloadSize == 32.toShort() })
        assertEquals(0, test.lostCount)
        assertEquals(sent.size.toLong(), server.echoedPackets.get())
        assertTrue(test.endTime >= test.startTime + 1000)
        assertTrue(finished[0])
    }

    @Test
    fun echoesLargerThanAKilobyteAreMatchedToo() {
        val (test, _) = probe(server.echoPort(), 2000)

        val sent = test.samples.filterNotNull()
        assertTrue(sent.size > 10 && sent.all { it.receiveNanos > it.sentNanos && it.payloadSize == 2000.toShort() })
        assertEquals(0, test.lostCount)
    }

    @Test
    fun aPeerThatNeverAnswersLosesEveryPacketAndTheProbeStillEnds() {
        val silent = ServerSocket(0)
        val peer = Thread { silent.accept().use { Thread.sleep(5000) } }.apply { isDaemon = true; start() }
        try {
            val (test, finished) = probe(silent.localPort)

            assertTrue(test.samples.filterNotNull().none { it.receiveNanos != 0L })
            assertTrue(finished[0])
            assertEquals(0L, server.echoedPackets.get())
        } finally {
            silent.close()
            peer.interrupt()
        }
    }
}
