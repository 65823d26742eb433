/*
 * Holds the speed-test screen state and starts, stops and cleans up runs. A button click logs
 * analytics, then asks for location permission, stops a running test, or resets the graphs,
 * installs a fresh SpeedTestReporter in g0_2.a and, after permission checks, puts a new
 * SpeedTestRunner in g0_2.b and starts it. The reporter and the other helpers change the screen
 * only by assigning copies to uiState, which the UI reads through uiStateCopy. Because g0_2.a and
 * g0_2.b live outside this instance, onCleared detaches only the reporter this instance created.
 */
package app.speedtest

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.cell.EventTracker
import app.cell.EventType
import app.config.AppPreferences
import app.core.Subscription
import app.data.NetworkTypeUtils
import app.location.LocationState
import app.prefs.SharedPrefUtil
import app.probe.ProbeUtils
import app.speedtest.model.PingInfo
import app.speedtest.model.SpeedValue
import app.speedtest.model.TestResultItem
import app.speedtest.model.TestUiState
import app.speedtest2.SpeedTestRunner
import eventloop.g0_2
import app.util.a_2
import app.util.i_2
import java.util.concurrent.TimeUnit
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.api.ApiInterface
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SpeedTestViewModel(
    internal val speedTester: Subscription,
    internal val settings: SharedPrefUtil
) : ViewModel() {

    /**
     * Every change replaces the whole TestUiState with a copy, so readers always see a new object
     * rather than a mutated one.
     */
    internal val uiState: MutableState<TestUiState> = mutableStateOf(
        TestUiState(
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            TestResultItem(),
            SpeedValue(),
            SpeedValue(),
            PingInfo("---", "---", "-", "-"),
            R.string.start_test
        )
    )
    internal val locationState: MutableState<LocationState> = mutableStateOf(LocationState())
    /**
     * Same state object as uiState, typed read-only for the UI.
     */
    val uiStateCopy: State<TestUiState> = uiState
    val locationPermissionState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Kept so onCleared can tell, by identity, whether the shared listener slots still hold this
     * instance's reporter.
     */
    private var reporter: SpeedTestReporter? = null

    // Looks up the public IP address and shows it in the ping info; failures are ignored
    internal suspend fun fetchIpLocation() {
        // Any Exception, from building the client to the network call, is dropped and the IP text
        // stays as it was.
        try {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.d(600L, TimeUnit.SECONDS)
            clientBuilder.b(600L, TimeUnit.SECONDS)
            // A new client and Retrofit service are built on every call.
            val api = Retrofit.Builder()
                .baseUrl(AppPreferences.resolve("https://pro.ip-api.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build())
                .build()
                .create(ApiInterface::class.java)
            val response = api.getIpLocation()
            // The IP is written only for a successful response whose body has a non-null ip; every
            // other outcome leaves pingInfo unchanged.
            if (response.isSuccessful) {
                val ip = response.body()?.ip
                if (ip != null) {
                    uiState.value = uiState.value.copy(
                        pingInfo = uiState.value.pingInfo.copy(ipAddress = ip)
                    )
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Leaves currentTest and the graphs as they were, so the partial results stay visible next to
     * the failure.
     */
    internal fun onTestFailed() {
        uiState.value = uiState.value.copy(
            isTestRunning = false,
            isConnecting = false,
            isTestFailed = true
        )
    }

    /**
     * trackClick only controls analytics; the test logic below runs either way.
     */
    fun onTestButtonClick(context: Context, trackClick: Boolean) {
        if (trackClick) {
            val bundle = Bundle().apply {
                putBoolean("is_user_online", NetworkTypeUtils.isNetworkAvailable(context))
                putBoolean("is_location_permission_granted", ProbeUtils.hasLocationPermission(context))
            }
            when {
                // Running is checked first, so a click during a run is logged as stop even if the
                // button text is test_again; the bundle goes only with the two start events.
                uiState.value.isTestRunning -> Analytics.logEvent(context, "On_Stop_Test_Button", null)
                uiState.value.buttonText == R.string.test_again -> Analytics.logEvent(context, "On_Test_Again_Button", bundle)
                else -> Analytics.logEvent(context, "On_Start_Test_Button", bundle)
            }
        }
        // Without location permission nothing starts; the branch at the end asks the UI for the
        // dialog instead.
        if (ProbeUtils.hasLocationPermission(context)) {
            if (uiState.value.isTestRunning) {
                stopTest()
            } else {
                // Graphs are emptied before the run is marked running, so a new run never draws
                // over the last one.
                uiState.value = uiState.value.copy(
                    isConnecting = true,
                    downloadGraph = SpeedValue(),
                    uploadGraph = SpeedValue()
                )
                uiState.value = uiState.value.copy(isTestRunning = true)
                val listener = SpeedTestReporter(context, this)
                g0_2.a = listener
                reporter = listener
                // A runner left in g0_2.b is pointed at the new reporter too, so its later
                // callbacks update this screen.
                val current = g0_2.b
                if (current != null) {
                    current.listener = listener
                }
                val applicationContext = context.applicationContext
                val config = i_2()
                try {
                    // isTestRunning was already set true above, so each refusal below must reset
                    // it and isConnecting, or the button would stay in the running state.
                    if (!AppPreferences.getPermissionState(applicationContext).granted) {
                        a_2.t1("SpeedTest - permission denied!")
                        uiState.value = uiState.value.copy(isTestRunning = false, isConnecting = false)
                        Log.d("BRADANIA_SDK_LOG", "04 - permission denied!")
                    } else if (AppPreferences.locationMode == 85 && !(ContextCompat.checkSelfPermission(
                            applicationContext,
                            "android.permission.ACCESS_COARSE_LOCATION"
                        ) == 0 && ContextCompat.checkSelfPermission(
                            applicationContext,
                            "android.permission.ACCESS_FINE_LOCATION"
                        ) == 0)
                    ) {
                        a_2.t1("SpeedTest - need full location permission!")
                        uiState.value = uiState.value.copy(isTestRunning = false, isConnecting = false)
                        Log.d("BRADANIA_SDK_LOG", "04 - need full location permissions!")
                    } else {
                        EventTracker.getInstance()
                            .logEvent(applicationContext, EventType.INTERNET_UI_SPEED_TEST_START, null)
                        if (g0_2.a == null) {
                            Log.e(
                                "BRADANIA_SDK_LOG",
                                "Can't start Speedtest without SpeedTestListener. Please, override SpeedTestListener before."
                            )
                        } else {
                            // Stop a run that is still in progress before starting a new one
                            val previous = g0_2.b
                            // The old runner is only told to stop, not awaited, before the new one
                            // replaces it in g0_2.b.
                            if (previous != null) {
                                a_2.t1("!!! SpeedTest::stopTest()")
                                previous.stopRequested = true
                            }
                            val runner = SpeedTestRunner()
                            g0_2.b = runner
                            runner.testOptions = config
                            runner.listener = g0_2.a
                            // The runner is started with the application context, not the
                            // activity.
                            runner.startAsync(applicationContext)
                        }
                    }
                } catch (e: Throwable) {
                    // Any Throwable from the checks or the start is passed to a_2.w1 and not
                    // rethrown.
                    a_2.w1(e)
                }
            }
        } else {
            // The stored flag, false when never saved, tells the UI whether the dialog was shown
            // before.
            uiState.value = uiState.value.copy(
                handleLocationDialog = true,
                isLocationPermissionDialogShown = settings.prefs.getBoolean("isLocationPermissionDialogShown", false)
            )
        }
    }

    /**
     * Stops any run, then drops the activity reference so the location state no longer holds it
     * after clearing, and this model's reporter from the shared listener and the last runner.
     */
    override fun onCleared() {
        stopTest()
        locationState.value.activity = null
        // Identity checks clear the shared slots only when they still hold this instance's
        // reporter, leaving a listener another instance installed.
        if (reporter != null && g0_2.a === reporter) {
            g0_2.a = null
        }
        val runner = g0_2.b
        if (runner != null && runner.listener === reporter) {
            runner.listener = null
        }
        reporter = null
        super.onCleared()
    }

    /**
     * Stopping only sets stopRequested on the current runner. The runner is not removed from g0_2.b.
     */
    fun stopTest() {
        // The screen flag is cleared before the runner is signalled, and it is cleared even when
        // no runner exists.
        uiState.value = uiState.value.copy(isTestRunning = false)
        val runner = g0_2.b
        if (runner != null) {
            a_2.t1("!!! SpeedTest::stopTest()")
            runner.stopRequested = true
        }
    }
}
