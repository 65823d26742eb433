package kg

/** R8's name for Vico's CartesianChartRanges: the x and y ranges a chart model update is drawn with. */
typealias ChartOptions = com.patrykandpatrick.vico.core.cartesian.data.CartesianChartRanges
