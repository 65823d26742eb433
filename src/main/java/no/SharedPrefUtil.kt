package no

typealias SharedPrefUtil = prefs.SharedPrefUtil
