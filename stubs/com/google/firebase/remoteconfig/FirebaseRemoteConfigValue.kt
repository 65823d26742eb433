// Stands for Firebase Remote Config's value (Firebase is not served): one key's string, read as text
// or as a flag.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value

    /** As the SDK: "true"/"1"/"yes"/"y"/"on" are true, an empty value false, anything else throws. */
    fun asBoolean(): Boolean = when (value.lowercase()) {
        "true", "1", "yes", "y", "on" -> true
        "", "false", "0", "no", "n", "off" -> false
        else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
    }
}
