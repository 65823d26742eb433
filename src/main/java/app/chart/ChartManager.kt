package app.chart

import kg.ChartOptions
import mj.CdmaSignalChecks
import xb.AppPreferences
import kotlin.coroutines.coroutineContext

class ChartManager(
    dispatcher: fl.z_2,
) {
    var state: SeriesState? = null

    var series: List<Any?> = emptyList()

    var store = MutableSeriesStore()

    val mutex = ml.e_2.a()

    val scope = CdmaSignalChecks.createScope(dispatcher)

    val seriesEntries = LinkedHashMap<Any?, SeriesEntry>()

    // Runs the entry's transform for key, then passes the state rebuilt on the merged store to its listener.
    suspend fun updateSeries(key: Any?, value: Float, seriesState: SeriesState?, options: ChartOptions) {
        // Unknown keys are ignored without calling the transform.
        val snapshot = this.seriesEntries[key] ?: return
        snapshot.transform(snapshot.store, value)
        // The entry's values are merged into the manager store. A null seriesState stays null, and
        // the listener then receives null.
        val s = seriesState?.withStore(store.merge(MutableSeriesStore(snapshot.store.values)))
        AppPreferences.ensureActive(coroutineContext)

        snapshot.onUpdate(s, options)
    }

}
