package gesture

import com.patrykandpatrick.vico.core.cartesian.Scroll

/** Vico's Scroll.Relative.pixels: a scroll by [pixels]. */
fun ScrollDelta(pixels: Float): Scroll = Scroll.Relative.pixels(pixels)
