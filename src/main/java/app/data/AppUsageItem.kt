package app.data

import android.graphics.drawable.Drawable
import model.SortableEntry

/** An app's bytes in the tracked window: usageA mobile, usageB roaming, usageC Wi-Fi. */
data class AppUsageItem(
    val packageName: String,
    val uid: Int,
    val totalUsage: Long,
    val icon: Drawable,
    val flag: Boolean,
    val label: String,
    val usageA: Long,
    val usageB: Long,
    val usageC: Long
) : SortableEntry {
    override val value: Long get() = totalUsage
}
