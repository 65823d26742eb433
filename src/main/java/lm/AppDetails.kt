package lm

import android.graphics.drawable.Drawable

/** An app's label, version name and icon (null when the icon could not be loaded), as the app-info screen shows them. */
data class AppDetails(
    val appName: String,
    val appVersion: String,
    val appIcon: Drawable?,
)
