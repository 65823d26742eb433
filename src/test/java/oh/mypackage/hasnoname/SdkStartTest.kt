package oh.mypackage.hasnoname

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.schema.WorkSchedulerHelper
import com.bradania.android.sdk.Services.PassiveMeasurementsService
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import prefs.AppPreferences
import testing.returningUser
import testing.runMainUntil
import java.io.File
import java.util.concurrent.Executors

/** The measurement SDK starts with the app: its periodic work is scheduled on the app's own WorkManager, which runs it. */
@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as MyApplication
    private val server = LocalServer(File("stubs/data")).start(0, 0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun theStartSchedulesTheConfigAndBackupWorkersAndTheConfigWorkerFetchesTheConfig() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(AppPreferences.SERVER_BASE_URL_KEY, server.baseUrl()).commit()
        returningUser(app)
        // the SDK's passive service, which the passive session binds
        val service = Robolectric.buildService(PassiveMeasurementsService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PassiveMeasurementsService::class.java), service.onBind(Intent()))
        Robolectric.buildActivity(AskPermissions::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // the network is validated, as a device reports it: WorkManager's connected constraint is met
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }

        // the app's own WorkManager holds the SDK's periodic work
        val workManager = WorkManager.getInstance(app)
        val specs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        for (name in listOf(WorkSchedulerHelper.CONFIG_WORKER, WorkSchedulerHelper.BACKUP_WORKER)) {
            val id = workManager.getWorkInfosForUniqueWork(name).get().single().id.toString()
            assertTrue(Executors.newSingleThreadExecutor().submit<Boolean> { specs.getWorkSpec(id)!!.isPeriodic }.get())
        }
        // WorkManager runs the config worker: it fetches the served config (minBatteryLevel 15) and asks for a passive session
        runMainUntil(60_000) {
            AppPreferences.getProbeConfig(app, null)?.minBatteryLevel == 15 &&
                workManager.getWorkInfosForUniqueWork("PASSIVE_WORKER_ONE_TIME").get().isNotEmpty()
        }
    }
}
