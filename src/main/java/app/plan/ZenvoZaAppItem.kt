/*
 * App entry with an icon and names; its checked flag can change in place.
 */
package app.plan

import android.graphics.drawable.Drawable

internal data class ZenvoZaAppItem(
    val appIcon: Drawable,
    val appName: String,
    val appPackageName: String,
    var isCBChecked: Boolean
)
