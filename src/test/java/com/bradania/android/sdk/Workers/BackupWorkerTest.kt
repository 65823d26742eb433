package com.bradania.android.sdk.Workers

import android.app.Application
import android.preference.PreferenceManager
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import backup.BackupLogEntry
import com.bradania.android.sdk.Room.AppDatabase
import localserver.LocalServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences
import testing.WorkerFixture.workerParameters
import java.io.File
import java.util.zip.GZIPInputStream
import kotlin.concurrent.thread

/** The backup worker resends what the backup log holds and drops what is older than seven days. */
@RunWith(RobolectricTestRunner::class)
class BackupWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)
    private val mark = "m" + System.nanoTime()
    private val day = 24 * 60 * 60 * 1000L

    @Before
    fun pointTheSdkAtTheLocalServer() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(AppPreferences.SERVER_BASE_URL_KEY, server.baseUrl()).commit()
    }

    @After
    fun stopServer() = server.stop()

    /** Room and the senders stay off the main thread. */
    private fun <T> offMain(block: () -> T): T {
        var result: T? = null
        thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun entry(type: String, payload: String, ageMs: Long) = BackupLogEntry().apply {
        this.type = type
        this.payload = payload
        timestamp = System.currentTimeMillis() - ageMs
    }

    private fun ours() = offMain { AppDatabase.getDatabase(context).backupLogDao().all }.filter { it.payload.contains(mark) }

    private fun runWorker() = offMain {
        BackupWorker(context, workerParameters(Data.Builder().putBoolean("IS_FORCE_KEY", true).build())).doWork()
    }

    @Test
    fun storedLogsAreResentAndOldOnesDropped() {
        offMain {
            AppDatabase.getDatabase(context).backupLogDao().insert(
                entry("logS", """{"TestID":"$mark-s"}""", day),
                entry("logS", """{"TestID":"$mark-old"}""", 8 * day),
                entry("logA", """{"UniqueID":"$mark-a"}""", 0),
                entry("logPassive", """{"Session":"$mark-1"}""", 0),
                entry("logPassive", """{"Session":"$mark-2"}""", 0),
            )
        }
        server.failWith("/loga", 500)

        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertEquals(listOf("""{"TestID":"$mark-s"}"""), server.postedTo("/logs").map { it.text() }.filter { it.contains(mark) })
        // the passive logs go together, as one compressed array
        val passive = JSONArray(GZIPInputStream(Base64.decode(server.postedTo("/logPM").single().text(), Base64.NO_WRAP)
            .inputStream()).reader().readText())
        val sessions = (0 until passive.length()).map { passive.getJSONObject(it).optString("Session") }
        assertEquals(listOf("$mark-1", "$mark-2"), sessions.filter { it.startsWith(mark) })
        // the LogA server failed, so only that entry stays; the old one went unsent
        assertEquals(listOf("logA"), ours().map { it.type })
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(context).getInt("SPROBE_DROPPED_3", 0))

        server.clearFailures()
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertTrue(ours().isEmpty())
        assertTrue(server.postedTo("/loga").any { it.text().contains("$mark-a") })
    }
}
