package app.config

/** The app's one AppPreferences, under the package the speed test names. */
typealias AppPreferences = prefs.AppPreferences
