package eh

/** R8's name for Vico's Zoom (a chart's zoom factor rule). */
typealias e_2 = com.patrykandpatrick.vico.core.cartesian.Zoom
