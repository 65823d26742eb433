package app.chart

class PointsBuffer {
    val seriesList = ArrayList<List<Point2>>()

    fun addPoints(y: Collection<Number>) {
        // each value's x is its index in y
        val x: Collection<Number> = y.indices.toList()
        // Each call adds one series: y = [5, 9] gives points (0,5) and (1,9).
        seriesList.add(x.zip(y) { xValue, yValue -> Point2(xValue, yValue) })
    }
}
