/*
 * Runs a drawing block with the paint's alpha scaled by a factor, then resets the alpha to its
 * prior value.
 */
package app.screens

import android.graphics.Paint
import graphics.PaintBlock
import signal.CdmaSignalChecks

val fontMetrics = Paint.FontMetrics()

fun Paint.drawWithAlpha(alpha: Float, block: PaintBlock) {
    val originalAlpha = this.alpha
    color = CdmaSignalChecks.applyAlpha(color, (originalAlpha * alpha) / 255f)
    block.invoke(this)
    this.alpha = originalAlpha
}
