package zoom

/** Vico's VicoZoomState: a chart's zoom, its range and whether the user has zoomed. */
typealias ZoomState = com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
