package app.chart

import kg.ChartOptions

/**
 * What ChartManager keeps for one registered key: the key's own store, the transform run on it for
 * an update (with the update's value), and the listener that gets the model rebuilt on the merged store.
 */
class SeriesEntry(
    val store: MutableSeriesStore,
    val transform: suspend (MutableSeriesStore, Float) -> Unit,
    val onUpdate: (SeriesState?, ChartOptions) -> Unit,
)
