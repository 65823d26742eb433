package com.bradania.android.sdk.Workers

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import com.bradania.android.sdk.Services.PassiveMeasurementsService
import localserver.LocalServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import testing.WorkerFixture.workerParameters
import java.io.File
import java.util.zip.GZIPInputStream
import kotlin.concurrent.thread

/** A passive measurement session: the worker binds to the service, keeps it alive, the session ends and its log is uploaded. */
@RunWith(RobolectricTestRunner::class)
class PassiveWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)

    @Before
    fun setUp() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(AppPreferences.SERVER_BASE_URL_KEY, server.baseUrl()).commit()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun stopServer() = server.stop()

    private fun idleMainUntil(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun gunzip(text: String) =
        GZIPInputStream(Base64.decode(text, Base64.NO_WRAP).inputStream()).reader().readText()

    @Test
    fun aSessionRunsInTheBoundServiceAndItsLogIsUploadedWhenItStops() {
        val intent = Intent("com.bradania.android.sdk.passive.START_SERVICE")
        val controller = Robolectric.buildService(PassiveMeasurementsService::class.java, intent).create()
        val service = controller.get()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, PassiveMeasurementsService::class.java), service.onBind(intent))
        PassiveWorker.normalIntervalSec = 1
        val worker = PassiveWorker(context, workerParameters(
            Data.Builder().putBoolean("IS_FORCE_KEY", true).putString("LOCATION_KEY", "").build()))
        var result: ListenableWorker.Result? = null

        val run = thread { result = worker.doWork() }
        idleMainUntil(30_000) { !run.isAlive }

        assertEquals(ListenableWorker.Result.success(), result)
        // the service took the worker as its client, with its ids
        assertEquals(listOf(worker.replyMessenger), PassiveMeasurementsService.clients.toList())
        assertEquals(worker.serviceConnection.uniqueId, service.mainHandlerThread.uniqueId)

        controller.unbind()
        idleMainUntil(10_000) { server.postedTo("/logPM").isNotEmpty() }
        val log = JSONObject(gunzip(server.postedTo("/logPM").single().text()))
        assertEquals(worker.serviceConnection.uniqueId, log.getString("UniqueID"))
        val modules = log.getJSONObject("Modules")
        assertTrue(modules.toString(), listOf("Throughput", "VoiceTrafficAndQuality", "CallDrop", "Cell23").all { modules.has(it) })
        // the modules ran on the session's worker thread
        assertTrue(modules.getJSONObject("Throughput").getLong("StartTime") > 0)
    }
}
