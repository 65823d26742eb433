package prefs

typealias SharedPrefUtil = app.util.SharedPrefUtil
