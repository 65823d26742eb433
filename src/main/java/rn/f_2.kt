package rn

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.util.SharedPrefUtil

/**
 * The crash-report toggle: [c] is the user's choice, read from and stored in the settings file as CRASH_ENABLED
 * (on unless the user turned it off), which the launcher activity hands Crashlytics at each start.
 */
class f_2(private val preferences: SharedPrefUtil) {
    @JvmField
    val c: MutableState<Boolean> = mutableStateOf(preferences.getBoolean("CRASH_ENABLED", true))

    /** Stores [enabled] and shows it. */
    fun set(enabled: Boolean) {
        preferences.edit().putBoolean("CRASH_ENABLED", enabled).apply()
        c.value = enabled
    }
}
