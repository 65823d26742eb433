package app.chart

class SeriesData(
    series: ArrayList<Any?>,
) {
    val series: List<Any?> = series

    override fun equals(x: Any?): Boolean {
        // Equality and hash depend only on the contents of the series list.
        if (this !== x) return if (x is SeriesData) series == x.series else false
        return true
    }

    override fun hashCode(): Int {
        return series.hashCode()
    }

}
