package probe

import localserver.LocalServer
import model.PingSample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/** The UDP echo latency probe against the local echo server. */
@RunWith(RobolectricTestRunner::class)
class UdpProbeTest {
    private val server = LocalServer(File("stubs/data")).start(0, 0)

    @After
    fun stopServer() = server.stop()

    private fun probe(port: Int): Pair<UdpTest, BooleanArray> {
        val finished = BooleanArray(1)
        val test = UdpTest().apply {
            host = "127.0.0.1"
            this.port = port
            sendSeconds = 1
            sendIntervalMs = 20
            timeoutMs = 300
            payloadSize = 32
            samples = arrayOfNulls<PingSample>(1000 / 20 + 100)
            running = true
            listener = ProbeListener { finished[0] = true }
        }
        test.start()
        test.join(10_000)
        return test to finished
    }

    @Test
    fun everyEchoedDatagramIsMatchedToItsSample() {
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
    fun aReplyWithoutTheEchoMarkerCountsAsLost() {
        // a peer that sends each datagram back unchanged, still marked as a question
        val mirror = DatagramSocket(0, InetAddress.getLoopbackAddress())
        Thread {
            val buffer = ByteArray(2048)
            while (!mirror.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                try { mirror.receive(packet); mirror.send(packet) } catch (e: Exception) { }
            }
        }.apply { isDaemon = true }.start()

        val (test, _) = probe(mirror.localPort)
        mirror.close()

        val sent = test.samples.filterNotNull()
        assertTrue(sent.isNotEmpty())
        assertTrue(sent.all { it.receiveNanos == 0L })
        assertEquals(sent.size, test.lostCount)
    }
}
