package chartui

import chart.ChartEntry
import chartdata.ChartValues

/** The chart's state: the selected entry, the one selected before it, and the chart's values. */
data class ChartUiState(
    val selection: ChartEntry? = null,
    val lastSelection: ChartEntry? = null,
    val values: ChartValues? = null,
)
