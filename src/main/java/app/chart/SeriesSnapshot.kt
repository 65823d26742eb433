package app.chart

/** One layer of a chart model: its series of points (see PointsBuffer) and the store it reads. */
data class SeriesSnapshot(
    val series: List<List<Point2>>,
    val hNode: SeriesStore,
)
