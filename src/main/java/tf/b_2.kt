@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tf

import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.core.cartesian.Zoom

/** Vico's VicoZoomState made as its saver restores it (the constructor is internal there), under R8's name. */
fun b_2(zoomEnabled: Boolean, initialZoom: Zoom, minZoom: Zoom, maxZoom: Zoom, value: Float, overridden: Boolean): VicoZoomState =
    VicoZoomState(zoomEnabled, initialZoom, minZoom, maxZoom, value, overridden)
