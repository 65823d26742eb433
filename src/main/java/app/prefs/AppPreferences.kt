package app.prefs

typealias AppPreferences = prefs.AppPreferences
