package android.support.v4.media

import android.app.Application
import android.content.Context
import android.location.Location
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.bradania.android.sdk.Room.AppDatabase
import localserver.LocalServer
import model.PingSample
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import probe.PingThread
import probe.TcpTest
import java.io.File
import kotlin.concurrent.thread

/** A TCP probe's result reported to the LogA server, and kept in the backup log when that server fails. */
@RunWith(RobolectricTestRunner::class)
class LogAReporterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)

    @Before
    fun setUp() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(AppPreferences.SERVER_BASE_URL_KEY, server.baseUrl()).commit()
        AppPreferences.load(context)
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007f })
    }

    @After
    fun stopServer() = server.stop()

    private fun finishedProbe(): TcpTest = TcpTest().apply {
        host = "127.0.0.1"
        port = server.echoPort()
        sendSeconds = 1
        sendIntervalMs = 50
        timeoutMs = 1000
        payloadSize = 32
        samples = arrayOfNulls<PingSample>(1000 / 50 + 100)
        // the gateway ping alongside, a reply every 0.2 s
        pinger = PingThread(context, Bundle().apply { putInt("pingSleep", 200) })
        running = true
        start()
        join(15_000)
    }

    private fun reporter() = LogAReporter().apply {
        context = this@LogAReporterTest.context
        location = Location("gps").apply { latitude = 45.5; longitude = 9.25; accuracy = 12f; time = System.currentTimeMillis() }
    }

    @Test
    fun aProbeResultIsSentWithItsStatistics() {
        val probe = finishedProbe()

        thread { LogAReporter.reportTestResult(reporter(), probe) }.join()

        val report = JSONObject(server.postedTo("/loga").single().text())
        assertEquals(45.5, report.getDouble("Lat"), 0.0)
        assertEquals("0", report.getString("Retry"))
        val result = JSONObject(String(Base64.decode(report.getString("TestResult"), Base64.NO_WRAP)))
        assertEquals("127.0.0.1", result.getString("Host"))
        val answered = probe.samples.count { it != null && it.receiveNanos != 0L }
        assertEquals(answered, result.getJSONObject("Settings").getInt("Count"))
        assertEquals(0.0, result.getJSONObject("Statistics").getDouble("Loss"), 0.0)
        assertTrue(result.getJSONObject("Statistics").getDouble("Avg") > 0.0)
        // the gateway ping's reply lines, as id|true|milliseconds; its header line is left out
        val output = result.getJSONArray("Output").let { list -> (0 until list.length()).map { list.getString(it) } }
        assertTrue(output.toString(), output.isNotEmpty() && output.all { Regex("""\d+\|true\|0\.0\d+""").matches(it) })
        assertTrue(output.none { it.startsWith("1|") })
        // the resolver address comes from the IP-location look-up the local server answers
        assertEquals("127.0.0.1", result.getJSONObject("Environment").getString("DnsResolverIP"))
    }

    @Test
    fun aReportTheServerRefusesFourTimesIsKeptForTheBackupWorker() {
        val probe = finishedProbe()
        server.failWith("/loga", 500)

        thread { LogAReporter.reportTestResult(reporter(), probe) }.join()

        assertTrue(server.postedTo("/loga").isEmpty())
        var kept = emptyList<String>()
        thread { kept = AppDatabase.getDatabase(context).backupLogDao().all.filter { it.type == "logA" }.map { it.payload } }.join()
        val report = JSONObject(kept.last())
        assertEquals("3", report.getString("Retry"))
        assertTrue(report.has("Backup"))
    }
}
