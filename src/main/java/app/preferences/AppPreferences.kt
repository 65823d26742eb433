package app.preferences

typealias AppPreferences = prefs.AppPreferences
