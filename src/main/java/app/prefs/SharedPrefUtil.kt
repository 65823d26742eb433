package app.prefs

typealias SharedPrefUtil = app.util.SharedPrefUtil
