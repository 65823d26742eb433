package repository

import android.content.SharedPreferences

/** The settings a view model reads, as the paywall's view model holds them (app.util.SharedPrefUtil). */
interface Repository {
    val prefs: SharedPreferences
}
