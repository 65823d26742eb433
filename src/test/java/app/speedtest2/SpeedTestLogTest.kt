package app.speedtest2

import android.app.Application
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.bradania.android.sdk.Room.AppDatabase
import localserver.LocalServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences
import java.io.File
import kotlin.concurrent.thread

/** The speed-test log goes to the log server's /logs, and into the SDK's backup log when that fails. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestLogTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)

    @Before
    fun pointTheSdkAtTheLocalServer() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(AppPreferences.SERVER_BASE_URL_KEY, server.baseUrl()).commit()
    }

    @After
    fun stopServer() = server.stop()

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T {
        var result: T? = null
        thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun aLogIsPostedAndAFailedOneIsKeptForLaterThenResent() {
        val testId = "log-" + System.nanoTime()
        offMain { SpeedTestRunner.sendToLogS(context, JSONObject().put("TestID", testId)) }
        assertEquals(testId, JSONObject(server.postedTo("/logs").single().text()).getString("TestID"))

        server.failWith("/logs", 503)
        offMain { SpeedTestRunner.sendToLogS(context, JSONObject().put("TestID", "$testId-b")) }
        val kept = offMain { AppDatabase.getDatabase(context).backupLogDao().all }
            .filter { it.payload.contains("$testId-b") }
        assertEquals("logS", kept.single().type)
        assertTrue(JSONObject(kept.single().payload).has("Backup"))
        assertFalse(offMain { SpeedTestRunner.sendBackupToLogS(context, kept.single().payload) })

        server.clearFailures()
        assertTrue(offMain { SpeedTestRunner.sendBackupToLogS(context, kept.single().payload) })
        assertEquals("$testId-b", JSONObject(server.postedTo("/logs").last().text()).getString("TestID"))
    }
}
