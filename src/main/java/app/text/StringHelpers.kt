package app.text

import a0.UpnpStatsTask
import o9.StatsReporter
import vc.StatsResult

object StringHelpers {
    @Suppress("UNUSED_PARAMETER")
    fun remainingLength(str: String, expression: String, offset: Int): Int = str.length - offset

    /**
     * The exclusive end index is endBase + endOffset.
     */
    fun sliceString(endBase: Int, endOffset: Int, str: String, start: Int): String =
        str.subSequence(start, endBase + endOffset).toString()

    @Suppress("UNUSED_PARAMETER")
    fun errorMessage(str: String, expression: String, error: Exception, suffix: String): String =
        error.message.toString() + suffix


    fun runAndFetch(task: UpnpStatsTask, reporter: StatsReporter): StatsResult {
        reporter.setStats(task.stats())
        return reporter.build()
    }
}
