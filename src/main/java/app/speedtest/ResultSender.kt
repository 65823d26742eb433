package app.speedtest

import android.content.Context

/**
 * Sends a measurement's results off the main thread (app.task.DispatchTask kind 7): the readings,
 * label, details and extras go with the fix's position to the result sink, when one is set.
 */
class ResultSender(
    @JvmField val context: Context,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val readings: Array<Any?>,
    @JvmField val label: String?,
    @JvmField val details: String?,
    @JvmField val extras: Map<String, Any?>?,
) {
    /** Where the results go. */
    fun interface ResultSink {
        fun onResults(
            context: Context,
            latitude: Double,
            longitude: Double,
            readings: Array<Any?>,
            label: String?,
            details: String?,
            extras: Map<String, Any?>?,
        )
    }

    fun sendResults(
        context: Context,
        sink: ResultSink,
        readings: Array<Any?>,
        label: String?,
        details: String?,
        extras: Map<String, Any?>?,
    ) = sink.onResults(context, latitude, longitude, readings, label, details, extras)

    companion object {
        @JvmStatic
        var resultSink: ResultSink? = null
    }
}
