package app.util

import android.content.Context
import android.content.SharedPreferences

/** The app's settings file, settings_shared_preferences_file. */
class SharedPrefUtil(context: Context) {

    val prefs: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    val sharedPreferences: SharedPreferences get() = prefs

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        const val PREFERENCES_FILE = "settings_shared_preferences_file"
    }
}
