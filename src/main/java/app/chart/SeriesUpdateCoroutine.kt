package app.chart

import kg.ChartOptions

class SeriesUpdateCoroutine(
    val manager: ChartManager,
    val state: SeriesState?,
    val options: ChartOptions,
) {
    /**
     * Forwards to manager.updateSeries with the captured state and options.
     */
    suspend operator fun invoke(key: Any?, value: Float) {
        manager.updateSeries(key, value, state, options)
    }
}
