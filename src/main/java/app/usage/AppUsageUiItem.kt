package app.usage

import android.graphics.drawable.Drawable

/** One row of the per-app usage list. */
data class AppUsageUiItem(
    val icon: Drawable,
    val label: String,
    val usage: String,
    val percent: String,
    val angles: UsageAngles,
    val pkgName: String,
    val pkgUid: Int,
    val usageTime: String,
    val packageFlags: Boolean
)

/** An app's share of the total per network, each a fraction from 0 to 1. */
class UsageAngles {
    var angles: Float = 0f
    var wifi: Float = 0f
    var sys: Float = 0f
}
