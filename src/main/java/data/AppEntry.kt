package data

/** A zero-rated app of a plan (ZERO_RATED_APPS_TABLE row) under the plan form's name. */
typealias AppEntry = zeroratedapps.AppInfo
