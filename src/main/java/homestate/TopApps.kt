/*
 * Pairs an app's icon drawable with its name for usage lists.
 */
package homestate

import android.graphics.drawable.Drawable

data class TopApps(
    val appIcon: Drawable,
    val appName: String
)
