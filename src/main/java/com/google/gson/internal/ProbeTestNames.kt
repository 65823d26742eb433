package com.google.gson.internal

import probe.UdpTest

// The UDP echo test's fields under the names the probe-test starter in e_2 sets. The sent and received
// counts come from the samples, so the starter's reset to zero leaves nothing to clear.

internal var UdpTest.timeout: Int
    get() = timeoutMs
    set(value) { timeoutMs = value }
internal var UdpTest.lostPackets: Int
    get() = lostCount
    set(value) { lostCount = value }
internal var UdpTest.testDuration: Int
    get() = sendSeconds
    set(value) { sendSeconds = value }
internal var UdpTest.sleep: Int
    get() = sendIntervalMs
    set(value) { sendIntervalMs = value }
internal var UdpTest.payloadLength: Short
    get() = payloadSize
    set(value) { payloadSize = value }
internal var UdpTest.sentPackets: Int
    get() = samples?.count { it != null && it.sentNanos != 0L } ?: 0
    set(@Suppress("UNUSED_PARAMETER") value) {}
internal var UdpTest.receivedPackets: Int
    get() = samples?.count { it != null && it.receiveNanos != 0L } ?: 0
    set(@Suppress("UNUSED_PARAMETER") value) {}
