package com.bradania.android.sdk.Workers

import android.app.Application
import android.content.Context
import android.os.BatteryManager
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.schema.WorkSchedulerHelper
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import testing.WorkerFixture.initRecordingWorkManager
import testing.WorkerFixture.workerParameters
import java.io.File

/** The config worker: its checks, the configuration it fetches, the passive work it asks for and the living time it broadcasts. */
@RunWith(RobolectricTestRunner::class)
class ConfigWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer(File("stubs/data")).start(0, 0)
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    @Before
    fun setUp() {
        prefs.edit().putString(AppPreferences.SERVER_BASE_URL_KEY, server.baseUrl())
            // a passive session just ran, so its service may be told to stop soon
            .putLong("LATEST_START_PASSIVE_WORK_TIMESTAMP", System.currentTimeMillis()).commit()
        val battery = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        initRecordingWorkManager(context)
    }

    @After
    fun stopServer() = server.stop()

    private fun runWorker(force: Boolean): ListenableWorker.Result =
        ConfigWorker(context, workerParameters(Data.Builder().putBoolean("IS_FORCE_KEY", force).build())).doWork()

    private fun livingTimes() = shadowOf(context).broadcastIntents
        .filter { it.getStringExtra("state") == "PM_CLT" }.map { it.getLongExtra("lt", 0) }

    @Test
    fun aRunFetchesTheConfigStartsAPassiveSessionAndShortensItOverTheMobileLimit() {
        prefs.edit().putFloat("SPROBE_USED_MB_MOBILE_CONNECTION_KEY", 150f).commit()

        assertEquals(ListenableWorker.Result.success(), runWorker(force = true))

        assertEquals(15, AppPreferences.getProbeConfig(context, null)!!.minBatteryLevel)
        assertTrue(server.postedTo("/config").isEmpty())
        val passive = WorkManager.getInstance(context).getWorkInfosForUniqueWork("PASSIVE_WORKER_ONE_TIME").get()
        assertTrue(passive.single().tags.contains("PASSIVE_WORKER_ONE_TIME"))
        // 150 MB used is over the configured 100 MB, so the service lives one minute more
        assertEquals(listOf(60_000L), livingTimes())
    }

    @Test
    fun aRunSoonAfterTheLastOneOrBelowTheBatteryLevelDoesNothing() {
        assertEquals(ListenableWorker.Result.success(), runWorker(force = true))
        assertEquals(listOf(120_000L), livingTimes())

        // within ten minutes of the last run
        assertEquals(ListenableWorker.Result.success(), runWorker(force = false))
        val battery = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 10)
        prefs.edit().remove("LATEST_CONFIG_WORK_TIMESTAMP").commit()
        // under the configured 15 %
        assertEquals(ListenableWorker.Result.success(), runWorker(force = false))

        assertEquals(listOf(120_000L), livingTimes())
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("PASSIVE_WORKER_ONE_TIME").get().size)
    }

    @Test
    fun theSchedulerKeepsTheConfigAndBackupWorkersPeriodic() {
        WorkSchedulerHelper.from(context).schedulePeriodicWork()
        WorkSchedulerHelper.from(context).schedulePeriodicWork()

        val workManager = WorkManager.getInstance(context)
        fun interval(name: String): Long {
            val id = workManager.getWorkInfosForUniqueWork(name).get().single().id.toString()
            var spec: Long = 0
            // Room refuses the main thread
            kotlin.concurrent.thread {
                spec = WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(id)!!.intervalDuration
            }.join()
            return spec
        }
        assertEquals(15 * 60_000L, interval(WorkSchedulerHelper.CONFIG_WORKER))
        assertEquals(6 * 3_600_000L, interval(WorkSchedulerHelper.BACKUP_WORKER))
    }
}
