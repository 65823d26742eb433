package chart

/** A selected entry of the usage chart: the [index] of its bar. */
data class ChartEntry(val index: Int)
