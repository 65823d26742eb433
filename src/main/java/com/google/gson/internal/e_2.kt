/*
 * Gives one class several unrelated jobs, and the mode in b picks which one applies: logging
 * HTTP/2 frames, cancelling a scheduled task, building a header list or a copy of a request,
 * resetting two counters, creating instances, turning a response body into JSON, routing location
 * and connectivity callbacks, or holding two REST API clients. Each constructor sets b and fills c
 * and d with the objects that mode needs. Every method casts c and d to the types its own mode
 * stored. Calling a method on an instance built for another mode therefore fails with a
 * ClassCastException. Location and state callbacks branch on b at call time and forward to
 * whatever c and d hold.
 */
package com.google.gson.internal

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.support.v4.media.LogAReporter as b_2
import androidx.recyclerview.widget.p_2
import balancer.StateHolder
import balancer.SubchannelBalancer
import bytes.Buffer
import bytes.ByteString
import callbacks.Delegate
import com.google.gson.j_2
import com.google.gson.m_2
import com.google.gson.w_2
import dispatch.Dispatcher
import frames.FrameDirection
import geo.LocationCallback
import app.location.LocationProvider
import geo.LocationRequest
import headers.HeaderList
import http.HttpClient
import http.HttpClientBuilder
import http.ResponseBody
import http2.ErrorCode
import jsonconverter.JsonConverterFactory
import jsonstream.JsonReader
import logging.LoggingInterceptor
import measurement.MeasureWrapper
import network.IpApi
import network.ProbeLoggerApi
import preconditions.Preconditions
import probe.PingRunner
import probe.TcpTestThread
import probe.UdpTestThread
import request.Url
import rest.Converter
import rest.RestBuilder
import results.Sample
import rpc.AddressGroup
import rpc.Attributes
import rpc.ConnectivityState
import rpc.ManagedRunnable
import rpc.StateInfo
import rpc.StateListener
import rpc.Subchannel
import scalarconverter.ScalarConverterFactory
import tasks.RunnableTask
import transport.HttpTransport
import transport.SettingId
import util.LogUtils
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger

/**
 * One instance implements all four interfaces, but each interface method only works for the modes
 * whose objects sit in c and d.
 */
class e_2 : o_2<Any?>, LocationCallback, StateListener, Converter<Any?, Any?> {
    // b selects the role: which branch the callbacks take and what c and d hold
    @JvmField
    var b: Int = 0
    /**
     * Holds the main object of the current mode: a Logger, runnable, Url, Class, JSON engine,
     * Context, callback, subchannel or API client.
     */
    @JvmField
    var c: Any? = null
    /**
     * Holds the companion object of the current mode: a Level, future, header list, adapter, test
     * object, request, wrapper or balancer.
     */
    @JvmField
    var d: Any? = null

    /* Logger */
    constructor(level: Level) : this(level, Logger.getLogger(HttpTransport::class.java.name))
    /**
     * Mode 11 puts the Level in d and the Logger in c, the layout that e() and every frame-logging
     * method read.
     */
    constructor(level: Level?, logger: Logger?) {
        b = 11
        Preconditions.checkNotNull(level, "level")
        d = level
        Preconditions.checkNotNull(logger, "logger")
        c = logger
    }

    /* ScheduledFuture */
    constructor(runnable: ManagedRunnable?, future: ScheduledFuture<*>?, mode: Int) : this(runnable, future)
    /**
     * Mode 10 pairs the runnable and its future so that c() can stop both.
     */
    constructor(runnable: ManagedRunnable?, future: ScheduledFuture<*>?) {
        b = 10
        c = runnable
        Preconditions.checkNotNull(future, "future")
        d = future
    }

    /* Request */
    constructor(source: e_2) {
        // Mode 13 keeps the same Url reference, so the source's d must hold a HeaderList or the
        // cast below fails.
        b = 13
        c = source.c as Url?
        d = Delegate(source.d as HeaderList, 0)
    }
    /**
     * The argument order here is (mode, d, c), while the next constructor takes (c, d, mode), so
     * swapping calls between them silently swaps the fields.
     */
    constructor(mode: Int, secondary: Any?, primary: Any?) {
        this.b = mode
        this.d = secondary
        this.c = primary
    }

    constructor(primary: Any?, secondary: Any?, mode: Int) {
        this.b = mode
        this.c = primary
        this.d = secondary
    }
    /**
     * The mode argument is ignored; this gives the same mode-13 copy as the one-argument form.
     */
    constructor(source: e_2, mode: Int) : this(source)

    /**
     * Mode 9 leaves c and d null.
     */
    constructor(): this(9)
    /**
     * The argument is ignored; the result is always mode 14 with two fresh counters.
     */
    constructor(unused: Any?) : this(14)

    // 9: nothing, 12: header list, 14: two counters, any other mode: the two API clients
    constructor(mode: Int) {
        this.b = mode
        when (mode) {
            9 -> {
            }
            // Mode 12 gives d an empty list that d(name, value) fills.
            12 -> d = HeaderList(2)
            14 -> {
                c = AtomicLong()
                d = AtomicLong()
            }
            else -> {
                // Both API clients share this builder: 10-second timeouts, no redirect following
                // and no retry after a connection failure.
                val httpClient = HttpClientBuilder().apply {
                    connectTimeout(10, TimeUnit.SECONDS)
                    readTimeout(10, TimeUnit.SECONDS)
                    writeTimeout(10, TimeUnit.SECONDS)
                    followRedirects = false
                    followSslRedirects = false
                    retryOnConnectionFailure = false
                    val logging = LoggingInterceptor(com.revenuecat.purchases.b_2())
                    logging.level = 4
                    addInterceptor(logging)
                }
                // c becomes the telemetry client and d the IP lookup client, and both use scalar
                // and JSON converters.
                c = RestBuilder().run {
                    baseUrl("https://telemetry.example/")
                    callFactory = HttpClient(httpClient)
                    converterFactories.add(ScalarConverterFactory())
                    converterFactories.add(JsonConverterFactory.create())
                    build().create(ProbeLoggerApi::class.java)
                }
                d = RestBuilder().run {
                    baseUrl("http://ip-api.com/")
                    callFactory = HttpClient(httpClient)
                    converterFactories.add(ScalarConverterFactory())
                    converterFactories.add(JsonConverterFactory.create())
                    build().create(IpApi::class.java)
                }
            }
        }
    }

    /**
     * Sets a header in a flat list of name and value pairs, dropping earlier pairs with the same
     * name, compared without case. Name and value may only hold characters 0x20 to 0x7e, and the
     * check runs on the untrimmed value. A tab in the name at index 3 gives "Unexpected char 0x09
     * at 3".
     */
    fun d(name: String, value: String?) {
        val r = (d as HeaderList)
        r.entries.apply {
            if (name.isEmpty()) throw IllegalArgumentException("name is empty")
            name.forEachIndexed { i, c ->
                if (c <= '\u001f' || c >= '\u007f')
                    throw IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", c.code, i, name))
            }

            if (value == null) throw IllegalArgumentException("value == null")
            value.forEachIndexed { i, c ->
                if (c <= '\u001f' || c >= '\u007f')
                    throw IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", c.code, i, value))
            }

            // Names sit at even indexes and each value follows its name.
            var i = 0
            while (i < size) {
                if (name.equals(r.entries[i] as String?, ignoreCase = true)) {
                    removeAt(i)
                    removeAt(i)
                    // Stepping back by 2 undoes the increment below, so the pair that shifted into
                    // slot i is checked next. With [Accept, a, X, b], setting "accept" removes the
                    // first pair and then checks X at index 0.
                    i -= 2
                }
                i += 2
            }
            // The new pair always goes at the end, so a replaced header changes position.
            add(name)
            add(value.trim())
        }
    }

    /**
     * Mode 14: resets both counters to zero, one after the other rather than atomically as a pair.
     */
    fun m() {
        (c as AtomicLong).set(0)
        (d as AtomicLong).set(0)
    }

    /**
     * c must be a Class. Any exception from the creation call is wrapped in a RuntimeException
     * that names the class.
     */
    override fun construct(): Any? {
        try {
            return x_2.a.a(c as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of $c." +
                    " Registering an InstanceCreator or a TypeAdapter" +
                    " for this type, or adding a no-args constructor may" +
                    " fix this problem.", e)
        }
    }

    /**
     * Mode 10: sets the runnable's cancelled flag before calling cancel(false), which does not
     * interrupt a run already in progress.
     */
    fun c() {
        (c as ManagedRunnable).cancelled = true
        (d as ScheduledFuture<*>).cancel(false)
    }

    /**
     * c is the JSON engine and d the type adapter; the reader's leniency is copied from the
     * engine's j flag.
     */
    override fun convert(value: Any?): Any? {
        val responseBody = (value as ResponseBody)
        val gson = c as j_2
        val jsonReader = JsonReader(responseBody.charStream()).apply {
            lenient = gson.j
        }
        val result: Any?
        try {
            result = (d as w_2<*>).b(jsonReader)
            // Any token other than 10 after the value is read counts as leftover content and
            // raises m_2.
            if (jsonReader.peek() != 10) throw m_2("JSON document was not fully consumed.")
        } finally {
            // The body is closed whether reading succeeds or throws.
            responseBody.close()
        }
        return result
    }

    /**
     * The first argument only picks the direction label, and windowId is printed as the stream id.
     * The payload goes through n(), so at most 64 bytes appear.
     */
    fun f(streamId: Int, windowId: Int, source: Buffer, length: Int, inFinished: Boolean) {
        if (e()) {
            (c as Logger).log(d as Level,
                FrameDirection.directionName(streamId) + " DATA: streamId=" + windowId + " endStream=" + inFinished + " length=" + length + " bytes=" + n(source)
            )
        }
    }

    /**
     * Every logging method checks this first, so no message string is built when the level is
     * disabled.
     */
    fun e(): Boolean {
        return (c as Logger).isLoggable(d as Level)
    }

    /**
     * Only settings whose bit is set are put in the map, and EnumMap prints them in enum order.
     */
    fun k(streamId: Int, settings: p_2) {
        if (e()) {
            (c as Logger).log(d as Level,
                FrameDirection.directionName(streamId) + " SETTINGS: ack=false settings=" + EnumMap<SettingId, Int>(SettingId::class.java).apply {
                    SettingId.values().forEach {
                        if (settings.c(it.bit)) put(it, settings.d[it.bit])
                    }
                }.toString()
            )
        }
    }

    /**
     * The ack flag is always printed as false.
     */
    fun i(streamId: Int, payload: Long) {
        if (e())
        (c as Logger).log(d as Level, FrameDirection.directionName(streamId) + " PING: ack=false bytes=" + payload)
    }

    /**
     * Same gate and label scheme as f, with windowId printed as the stream id.
     */
    fun l(streamId: Int, windowId: Int, windowSizeIncrement: Long) {
        if (e()) {
            (c as Logger).log(d as Level, FrameDirection.directionName(streamId) + " WINDOW_UPDATE: streamId=" + windowId + " windowSizeIncrement=" + windowSizeIncrement)
        }
    }

    /**
     * Prints the error code as is, including null.
     */
    fun j(streamId: Int, windowId: Int, errorCode: ErrorCode?) {
        if (e()) {
            (c as Logger).log(d as Level, FrameDirection.directionName(streamId) + " RST_STREAM: streamId=" + windowId + " errorCode=" + errorCode)
        }
    }

    /**
     * length shows the full debug data size, while bytes shows at most its first 64 bytes. The
     * copy into a new Buffer leaves debugData itself unchanged.
     */
    fun h(streamId: Int, lastStreamId: Int, errorCode: ErrorCode?, debugData: ByteString) {
        if (e()) {
            (c as Logger).log(d as Level, FrameDirection.directionName(streamId) + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorCode + " length=" + debugData.size() + " bytes=" + n(
                Buffer().apply { write(debugData) }))
        }
    }

    /**
     * Routes a location by mode. 2 starts a network test, 3 stores the location, 4 forwards it and
     * finishes the request, and any other mode logs it and passes it to a fallback callback.
     */
    override fun g(newLocation: Location?) {
        when (b) {
            2 -> {
                (d as b_2).a = newLocation
                // A missing location, a missing protocol and an unknown protocol all end in
                // c(true) on the test object.
                if (newLocation == null) {
                    LogUtils.log("AkamaiTest::Can't get user location")
                    (d as b_2).c(true)
                } else {
                    LogUtils.log("AkamaiTest::Got location")
                    val protocol = ((d as b_2).h as Bundle).getString("protocol")
                    if (protocol == null) (d as b_2).c(true)
                    else if (protocol.contentEquals("UDP")) {
                        val test = d as b_2
                        val context = c as Context?
                        LogUtils.log("AkamaiTest::startUDPTest()")
                        val testParams = test.h as Bundle?
                        val callback = Delegate(test, 1)
                        val udpTest = UdpTestThread()
                        udpTest.running = true
                        udpTest.timeout = 10000
                        udpTest.sentPackets = 0
                        udpTest.receivedPackets = 0
                        udpTest.lostPackets = 0
                        udpTest.listener = callback
                        // If the parameters or the context are missing, the thread still starts
                        // with only the fields set above.
                        if (testParams != null && context != null) {
                            val applicationContext = context.applicationContext
                            udpTest.host = testParams.getString("host", "test-server.example")
                            udpTest.port = testParams.getInt("port", 9999)
                            val testDuration = testParams.getInt("testDuration", 360)
                            udpTest.testDuration = testDuration
                            val sleep = testParams.getInt("sleep", 25)
                            udpTest.sleep = sleep
                            udpTest.payloadLength = testParams.getShort("payloadLength", 47.toShort())
                            udpTest.city = testParams.getString("city", "")
                            val durationMs = testDuration * 1000
                            // With the defaults of 360 and 25, the sample array gets 360000 / 25 +
                            // 100 = 14500 slots.
                            udpTest.samples = arrayOfNulls<Sample>(durationMs / sleep + 100)
                            // These values are written into the bundle before PingRunner receives
                            // it. The defaults give a pingCount of 370 and a pingDeadline of
                            // 370000.
                            testParams.putInt("pingCount", 10 + testDuration)
                            testParams.putInt("pingDeadline", durationMs + 10000)
                            udpTest.pinger = PingRunner(applicationContext, testParams)
                        }
                        // The UDP test goes in the test object's c, and the TCP test below goes in
                        // its d.
                        test.c = udpTest
                        udpTest.start()
                        val runner = d as b_2
                        // A second thread runs alongside the test, and its handle is kept in the
                        // test object's f.
                        val thread = Thread(RunnableTask(runner, 22))
                        runner.f = thread
                        thread.start()
                    }
                    else if (protocol.contentEquals("TCP")) {
                        val test = d as b_2
                        val context = c as Context?
                        LogUtils.log("AkamaiTest::startTCPTest()")
                        val testParams = test.h as Bundle?
                        val callback = Dispatcher(test, 6)
                        val tcpTest = TcpTestThread()
                        tcpTest.running = true
                        tcpTest.timeout = 10000
                        // tcpNoDelay stays null unless the bundle has that key.
                        tcpTest.tcpNoDelay = null
                        tcpTest.sentPackets = 0
                        tcpTest.receivedPackets = 0
                        tcpTest.lostPackets = 0
                        tcpTest.listener = callback
                        if (testParams != null) {
                            val applicationContext = context!!.applicationContext
                            tcpTest.host = testParams.getString("host", "test-server.example")
                            tcpTest.port = testParams.getInt("port", 9999)
                            val testDuration = testParams.getInt("testDuration", 120)
                            tcpTest.testDuration = testDuration
                            val sleep = testParams.getInt("sleep", 200)
                            tcpTest.sleep = sleep
                            tcpTest.payloadLength = testParams.getShort("payloadLength", 47.toShort())
                            if (testParams.containsKey("tcpNoDelay")) {
                                tcpTest.tcpNoDelay = testParams.getBoolean("tcpNoDelay", true)
                            }
                            tcpTest.city = testParams.getString("city", "")
                            val durationMs = testDuration * 1000
                            // The TCP defaults of 120 and 200 give 120000 / 200 + 100 = 700 slots,
                            // a pingCount of 130 and a pingDeadline of 130000.
                            tcpTest.samples = arrayOfNulls<Sample>(durationMs / sleep + 100)
                            testParams.putInt("pingCount", 10 + testDuration)
                            testParams.putInt("pingDeadline", durationMs + 10000)
                            tcpTest.pinger = PingRunner(applicationContext, testParams)
                        }
                        test.d = tcpTest
                        tcpTest.start()
                        val runner = d as b_2
                        val thread = Thread(RunnableTask(runner, 22))
                        runner.f = thread
                        thread.start()
                    }
                    else {
                        LogUtils.log("@ AkamaiTest::Wrong protocol! Exit!")
                        (d as b_2).c(true)
                    }
                }
            }
            // Mode 3 only writes into slot 0 of the array in c.
            3 -> (c as Array<Location?>)[0] = newLocation
            // The location is forwarded before the request is finished.
            4 -> {
                (c as LocationCallback).g(newLocation)
                (d as LocationRequest).finish()
            }
            else -> {
                LogUtils.log("LocationUtils:requestAsyncOneTimeLocation:onNewLocation:fallbackLocationHelper - " + (c as LocationProvider).describe() + " | " + newLocation)
                val fallbackLocationHelper = (d as MeasureWrapper).fallbackLocationHelper as LocationCallback
                fallbackLocationHelper.g(newLocation)
            }
        }
    }

    /**
     * Mode 15 always records the latest state but forwards it only when not paused. Other modes
     * update a load balancer.
     */
    override fun a(newState: StateInfo?) {
        when (b) {
            15 -> {
                (d as StateHolder).let {
                    it.lastState = newState
                    if (!it.paused) (c as StateListener).a(newState)
                }
            }
            else -> {
                (d as SubchannelBalancer).let { balancer ->
                    val transport = c as Subchannel
                    // Acts only if the balancer's entry for this subchannel's addresses, with
                    // empty attributes, is this exact instance, so updates from a replaced
                    // subchannel are ignored.
                    if (balancer.subchannels[AddressGroup(transport.addressGroup().addresses, Attributes.EMPTY)] === transport) {
                        val state = newState!!.state
                        if (state == ConnectivityState.TRANSIENT_FAILURE || state == ConnectivityState.IDLE)
                            balancer.helper.refresh()
                        if (state == ConnectivityState.IDLE)
                            transport.requestConnection()
                        val stateInfo = SubchannelBalancer.getStateRef(transport)
                        val oldState = (stateInfo.value as StateInfo).state
                        // A stored TRANSIENT_FAILURE is not overwritten by CONNECTING or IDLE.
                        // Going from failure to CONNECTING changes nothing stored and skips
                        // updateState, while going from failure to READY is stored.
                        if ((oldState != ConnectivityState.TRANSIENT_FAILURE ||
                                    (state != ConnectivityState.CONNECTING &&
                                            state != ConnectivityState.IDLE)
                                    )) {
                            stateInfo.value = newState
                            balancer.updateState()
                        }
                    }
                }
            }
        }
    }

    /**
     * Modes 2 and 3 only log the failure. Mode 4 forwards it and then finishes the request. Other
     * modes log it and pass it to the fallback callback.
     */
    override fun a(errorMessage: String?) {
        when (b) {
            2 -> LogUtils.log("@ AkamaiTest::requestPeriodicLocation:onFailed(): $errorMessage")
            3 -> LogUtils.log("@ AkamaiTest::SendToLogA:requestOneTimeLocation:onFailed: $errorMessage")
            4 -> {
                (c as LocationCallback).a(errorMessage)
                (d as LocationRequest).finish()
            }
            else -> {
                LogUtils.log("LocationUtils:requestAsyncOneTimeLocation:onFailed:fallbackLocationHelper - " + (c as LocationProvider).describe() + " | " + errorMessage)
                val fallbackLocationHelper = (d as MeasureWrapper).fallbackLocationHelper as LocationCallback
                fallbackLocationHelper.a(errorMessage)
            }
        }
    }

    /**
     * Mode 7 returns the string in c, and mode 13 prints only the url, not the headers.
     */
    override fun toString(): String {
        return when (b) {
            7 -> c as String
            13 -> "Request{url=" + (c as Url?) + "}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var f: e_2? = null

        @JvmStatic
        fun b(): e_2 {
            if (f == null) f = e_2(6)
            return f as e_2
        }

        // Hex of the buffer, cut to its first 64 bytes
        @JvmStatic
        fun n(source: Buffer): String {
            // Longer buffers show only the first 64 bytes as hex plus "...". For example, a
            // 100-byte buffer gives 128 hex characters and the suffix. Snapshots leave the frame's
            // bytes in the buffer.
            return if (source.size > 64) {
                source.snapshot(64).hex() + "..."
            }
            else source.snapshot().hex()
        }
    }
}
