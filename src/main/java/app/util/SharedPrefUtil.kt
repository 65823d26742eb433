package app.util

import android.content.Context
import android.content.SharedPreferences

/** The app's settings file, settings_shared_preferences_file. */
open class SharedPrefUtil(context: Context) : repository.Repository {

    override val prefs: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    val sharedPreferences: SharedPreferences get() = prefs

    /** The premium flag billing last stored; false when it never did. */
    fun isPremiumUser(): Boolean = prefs.getBoolean("IS_PREMIUM_USER", false)

    /** Whether the user agreed to data collection. */
    fun getConsent(): Boolean = prefs.getBoolean("IS_DATA_COLLECTION_CONSENT_GIVEN", false)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun edit(): SharedPreferences.Editor = prefs.edit()

    fun setStringPref(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /** The stored string, or defValue when none is stored. */
    fun getStringPref(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    /** Whether the tips list was opened before. */
    fun isDataSavingTipsSeen(): Boolean = prefs.getBoolean("IS_DATA_SAVING_TIPS_SEEN", false)

    fun markDataSavingTipsSeen() {
        prefs.edit().putBoolean("IS_DATA_SAVING_TIPS_SEEN", true).apply()
    }

    companion object {
        const val PREFERENCES_FILE = "settings_shared_preferences_file"
    }
}
