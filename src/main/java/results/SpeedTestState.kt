package results

import app.speedtest.model.SpeedUnit
import app.speedtest.model.TestUiState
import app.speedtest2.SpeedTestRunner
import oh.mypackage.hasnoname.R

/**
 * The speed-test screen's content as the screen's body (SpeedTestLambda kind 3) reads it: the view-model's
 * [TestUiState] under the names the screen gives its parts.
 */
class SpeedTestState(private val uiState: TestUiState) {
    /** The device, as the header's title. */
    val title: String get() = uiState.pingInfo.deviceName

    /** The public IP address, under the title. */
    val subtitle: String get() = uiState.pingInfo.ipAddress

    /** The figure the gauge follows: the half of the test that runs. */
    val gauge: Gauge get() = Gauge(uiState.currentTest.speed, uiState.currentTest.title)

    /** Ping, jitter, the last download and upload speeds, and the server of the last finished test. */
    val results: List<ResultFigure>
        get() = listOf(
            ResultFigure(R.string.ping, uiState.pingInfo.ping),
            ResultFigure(R.string.jitter, uiState.pingInfo.jitter),
            ResultFigure(R.string.download2, uiState.downloadGraph.speeds.lastOrNull().shown()),
            ResultFigure(R.string.upload2, uiState.uploadGraph.speeds.lastOrNull().shown()),
            ResultFigure(R.string.server, if (uiState.isTestRunning) "-" else SpeedTestRunner.lastResult?.server?.Domain ?: "-"),
        )

    val isRunning: Boolean get() = uiState.isTestRunning

    /** The button's text: start, or test again after a run. */
    val startLabel: Int get() = uiState.buttonText

    /** Connecting to the servers, before the first figure comes. */
    val isLoading: Boolean get() = uiState.isConnecting

    val hasFailed: Boolean get() = uiState.isTestFailed

    private fun SpeedUnit?.shown(): String = if (this == null || text.isEmpty()) "-" else "$text $unit"

    /** The gauge's reading: its [unit], the reading's text and the caption (a string resource) under it. */
    class Gauge(speed: SpeedUnit, @JvmField val caption: Int) {
        @JvmField
        val unit = GaugeUnit(speed.unit, GAUGE_SCALE)

        @JvmField
        val reading: String = speed.text.ifEmpty { "0" }
    }

    /** The gauge's unit: its [label] and the value a full arc stands for. */
    class GaugeUnit(@JvmField val label: String, @JvmField val scale: Float)

    /** One result figure: its label (a string resource) and its text. */
    data class ResultFigure(val label: Int, val value: String)

    private companion object {
        /** A full gauge arc, in Mbps. */
        const val GAUGE_SCALE = 100f
    }
}
