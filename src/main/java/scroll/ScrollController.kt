package scroll

/** Vico's VicoScrollState: a chart's horizontal scroll. */
typealias ScrollController = com.patrykandpatrick.vico.compose.cartesian.VicoScrollState
