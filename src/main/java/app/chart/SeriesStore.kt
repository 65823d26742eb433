package app.chart

/** The extra values a chart model carries beside its series, keyed by whoever set them. */
abstract class SeriesStore {
    abstract val values: Map<Any?, Any?>

    companion object {
        /** The store of the empty chart model; it holds nothing. */
        val EMPTY = MutableSeriesStore()
    }
}

/** A series store that can be written: its map is the one it was given. */
class MutableSeriesStore(
    override val values: MutableMap<Any?, Any?> = LinkedHashMap(),
) : SeriesStore() {

    /** A new store with this store's values and other's on top (other wins on a shared key). */
    fun merge(other: SeriesStore): MutableSeriesStore {
        val merged = LinkedHashMap(values)
        merged.putAll(other.values)
        return MutableSeriesStore(merged)
    }
}
