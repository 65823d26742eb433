package no

typealias SharedPrefUtil = app.util.SharedPrefUtil
