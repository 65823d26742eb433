package app.model

/** One x-axis label of the usage bar chart: the slot it stands at and its text. */
data class ChartLabel(val index: Int, val label: String)

/** The bar chart's bytes per bucket, one series per network. */
data class ChartSeries(val mobile: List<Long>, val wifi: List<Long>, val roaming: List<Long>)

/** The usage bar chart: its series, the largest bucket as text, and the x-axis labels. */
data class ChartData(val data: ChartSeries, val max: String, val labels: List<ChartLabel>)
