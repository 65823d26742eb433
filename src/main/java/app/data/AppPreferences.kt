package app.data

typealias AppPreferences = prefs.AppPreferences
