/*
 * Turns speed-test runner callbacks into screen state: each TestListener override forwards to a
 * public method, and every method builds a new TestUiState with copy() and assigns it to the view
 * model's uiState. A phase's start method must come before its progress calls, because it replaces
 * the current result and the graph that progress then extends. Both failure paths raise the
 * internet popup when offline, log an analytics event and leave the failure flags to the view
 * model's onTestFailed. Success resets the result card for the next run.
 */
package app.speedtest

import android.content.Context
import android.os.Bundle
import app.analytics.Analytics
import app.config.AppPreferences
import app.data.NetworkTypeUtils
import app.speedtest.model.SpeedUnit
import app.speedtest.model.SpeedValue
import app.speedtest.model.TestResultItem
import app.speedtest.type.TestType
import app.resources.AppColors
import app.util.SpeedUtils
import kotlinx.coroutines.Job
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.R

class SpeedTestReporter(
    private val context: Context,
    private val viewModel: SpeedTestViewModel
) : TestListener {

    // The runner's progress, as the runner reports it to its listener (this reporter), handed to the steps below.
    override val testJob: Job? = null
    /**
     * Values are shown as text with a unit, e.g. ping 23 and jitter 4 become "23 ms" and "4 ms".
     */
    override fun onPingResult(ping: Int, jitter: Int) = showPingAndJitter(ping, jitter)
    override fun onDownloadStarted() = startDownloadTest()
    /**
     * Progress updates both the number and the graph, while finish updates only the number, so the
     * graph's last point is the last progress value.
     */
    override fun onDownloadProgress(speed: Double) { updateDownloadSpeed(speed); updateDownloadGraph(speed) }
    override fun onDownloadFinished(speed: Double) = updateDownloadSpeed(speed)
    override fun onUploadStarted() = startUploadTest()
    override fun onUploadProgress(speed: Double) { updateUploadSpeed(speed); updateUploadGraph(speed) }
    override fun onUploadFinished(speed: Double) = updateUploadSpeed(speed)
    override fun onTestFinished() = onTestSucceeded()
    /**
     * The runner passes a non-null Int, so the "null" branch in onServerFetchFailed is reached
     * only by direct callers that pass null.
     */
    override fun onFetchServerFailed(state: Int) = onServerFetchFailed(state)
    override fun onTestFatalError(message: String) = onFatalError(message)

    /**
     * Clearing isConnecting and isTestFailed here hides the connecting state and any earlier
     * failure once data flows; the fresh SpeedValue drops the previous run's download points.
     */
    fun startDownloadTest() {
        val color = AppColors.downloadColor
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isConnecting = false,
            isTestFailed = false,
            currentTest = TestResultItem(
                title = R.string.download2,
                type = TestType.DOWNLOAD,
                color = color
            ),
            downloadGraph = SpeedValue(color = color)
        )
    }

    /**
     * The Double is narrowed to Float before SpeedUtils.toSpeedUnit; copy() keeps the item's
     * title, type and color, so only the speed changes.
     */
    fun updateDownloadSpeed(speed: Double) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            currentTest = viewModel.uiState.value.currentTest.copy(speed = SpeedUtils.toSpeedUnit(speed.toFloat()))
        )
    }

    /**
     * The graph value that withSpeed returns replaces the stored one; nothing is written if
     * startDownloadTest did not reset it first.
     */
    fun updateDownloadGraph(speed: Double) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            downloadGraph = viewModel.uiState.value.downloadGraph.withSpeed(SpeedUtils.toSpeedUnit(speed.toFloat()))
        )
    }

    /**
     * Same as startDownloadTest but for upload, and it resets only the upload graph, so the
     * download graph stays on screen.
     */
    fun startUploadTest() {
        val color = AppColors.uploadColor
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isConnecting = false,
            isTestFailed = false,
            currentTest = TestResultItem(
                title = R.string.upload2,
                type = TestType.UPLOAD,
                color = color
            ),
            uploadGraph = SpeedValue(color = color)
        )
    }

    /**
     * Identical to updateDownloadSpeed: both write currentTest, and which phase it shows depends
     * only on the last start method called.
     */
    fun updateUploadSpeed(speed: Double) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            currentTest = viewModel.uiState.value.currentTest.copy(speed = SpeedUtils.toSpeedUnit(speed.toFloat()))
        )
    }

    fun updateUploadGraph(speed: Double) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            uploadGraph = viewModel.uiState.value.uploadGraph.withSpeed(SpeedUtils.toSpeedUnit(speed.toFloat()))
        )
    }

    fun showPingAndJitter(ping: Int, jitter: Int) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            pingInfo = viewModel.uiState.value.pingInfo.copy(ping = "$ping ms", jitter = "$jitter ms")
        )
    }

    /**
     * The online check runs once, so the popup decision and the logged "is_user_online" value
     * agree; message may be null and is then stored as a null string.
     */
    fun onFatalError(message: String?) {
        val isOnline = NetworkTypeUtils.isNetworkAvailable(context)
        if (!isOnline) {
            viewModel.uiState.value = viewModel.uiState.value.copy(handleInternetPopup = true)
        }
        val bundle = Bundle().apply {
            putString("fatal_error", message)
            putBoolean("is_user_online", isOnline)
        }
        Analytics.logEvent(context, "Speed_Test_Failed", bundle)
        // Called last so the failure flags are set after the popup and analytics.
        viewModel.onTestFailed()
    }

    /**
     * The event is logged with no extra data.
     */
    fun onTestSucceeded() {
        Analytics.logEvent(context, "Speed_Test_Sucess", null)
        val currentItem = viewModel.uiState.value.currentTest
        // copy() keeps the current item's color, so after a run ending in upload the card shows
        // download title and zero speed in the upload color.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isTestRunning = false,
            isConnecting = false,
            isTestFailed = false,
            currentTest = currentItem.copy(
                title = R.string.download,
                speed = SpeedUnit(0.0f, 0.0f, "", "Mbps"),
                type = TestType.DOWNLOAD
            ),
            buttonText = R.string.test_again
        )
        // The context cast throws ClassCastException unless it implements AskPermissions; launch
        // receives a callback that does nothing.
        if (AppPreferences.isReviewEnabled) {
            viewModel.locationState.value.activity = context as AskPermissions
            viewModel.locationState.value.launch(UnitLambda)
        }
    }

    /**
     * Mirrors onFatalError, but records the server-fetch code instead of a message.
     */
    fun onServerFetchFailed(code: Int?) {
        val isOnline = NetworkTypeUtils.isNetworkAvailable(context)
        if (!isOnline) {
            viewModel.uiState.value = viewModel.uiState.value.copy(handleInternetPopup = true)
        }
        val bundle = Bundle().apply {
            // A Bundle key holds one value, so a null code is stored as the string "null" and a
            // real code as an Int under the same key.
            if (code == null) {
                putString("fetch_server_failed", "null")
            } else {
                putInt("fetch_server_failed", code)
            }
            putBoolean("is_user_online", isOnline)
        }
        Analytics.logEvent(context, "Speed_Test_Failed", bundle)
        viewModel.onTestFailed()
    }
}
