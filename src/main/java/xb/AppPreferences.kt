package xb

typealias AppPreferences = prefs.AppPreferences
