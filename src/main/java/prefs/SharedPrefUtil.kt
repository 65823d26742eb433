package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's settings file, "settings_shared_preferences_file". */
class SharedPrefUtil(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE)

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun edit(): SharedPreferences.Editor = prefs.edit()
}
