package app.chart

class SeriesState(
    val series: List<Any?>,
    val count: Int,
    val scale: Float,
    extraStore: MutableSeriesStore
) {
    val store: SeriesStore = extraStore

    /**
     * Every snapshot is repointed at newStore. series must hold only SeriesSnapshot items, or this
     * throws ClassCastException.
     */
    fun withStore(newStore: MutableSeriesStore): SeriesState {
        val newSeries = series.map {
            (it as SeriesSnapshot).copy(
                hNode = newStore
            )
        }
        return SeriesState(
            series = newSeries,
            count = count,
            scale = scale,
            extraStore = newStore
        )
    }

    companion object {
        val EMPTY = SeriesState(
            series = emptyList(),
            count = 0,
            scale = 0f,
            extraStore = SeriesStore.EMPTY
        )
    }

}
