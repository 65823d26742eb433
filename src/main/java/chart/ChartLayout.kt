package chart

/** Vico's CartesianChart, whose layer bounds are the area the chart's layers draw in. */
typealias ChartLayout = com.patrykandpatrick.vico.core.cartesian.CartesianChart
