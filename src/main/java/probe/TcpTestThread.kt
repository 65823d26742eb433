package probe

import model.PingSample

/**
 * TcpTest under the field names the probe-test starter in e_2 sets. The sent and received counts
 * come from the samples, so the starter's reset to zero leaves nothing to clear.
 */
class TcpTestThread {
    val test = TcpTest()

    var running: Boolean
        get() = test.running
        set(value) { test.running = value }
    var timeout: Int
        get() = test.timeoutMs
        set(value) { test.timeoutMs = value }
    var tcpNoDelay: Boolean?
        get() = test.noDelay
        set(value) { test.noDelay = value }
    var sentPackets: Int
        get() = test.packetCount
        set(@Suppress("UNUSED_PARAMETER") value) {}
    var receivedPackets: Int
        get() = test.roundTrips().size
        set(@Suppress("UNUSED_PARAMETER") value) {}
    var lostPackets: Int
        get() = test.lostCount
        set(value) { test.lostCount = value }
    var listener: ProbeListener?
        get() = test.listener
        set(value) { test.listener = value }
    var host: String?
        get() = test.host
        set(value) { test.host = value }
    var port: Int
        get() = test.port
        set(value) { test.port = value }
    var testDuration: Int
        get() = test.sendSeconds
        set(value) { test.sendSeconds = value }
    var sleep: Int
        get() = test.sendIntervalMs
        set(value) { test.sendIntervalMs = value }
    var payloadLength: Short
        get() = test.payloadSize
        set(value) { test.payloadSize = value }
    var city: String?
        get() = test.label
        set(value) { test.label = value }
    var samples: Array<PingSample?>?
        get() = test.samples
        set(value) { test.samples = value }
    var pinger: PingThread?
        get() = test.pinger
        set(value) { test.pinger = value }

    fun start() = test.start()
}
