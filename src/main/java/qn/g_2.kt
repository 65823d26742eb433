package qn

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.util.SharedPrefUtil

/**
 * The data-collection consent toggle (personalised usage tips): [c] is the user's choice, read from and stored in
 * the settings file as IS_DATA_COLLECTION_CONSENT_GIVEN, which the usage report checks.
 */
class g_2(private val preferences: SharedPrefUtil) {
    @JvmField
    val c: MutableState<Boolean> = mutableStateOf(preferences.getConsent())

    /** Stores [consent] and shows it. */
    fun set(consent: Boolean) {
        preferences.edit().putBoolean("IS_DATA_COLLECTION_CONSENT_GIVEN", consent).apply()
        c.value = consent
    }
}
