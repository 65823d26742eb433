/*
 * Bundles a fetched drawable with its sampled flag.
 */
package app.drawable

import android.graphics.drawable.Drawable

data class DrawableResult(
    val drawable: Drawable,
    val sampled: Boolean,
)
