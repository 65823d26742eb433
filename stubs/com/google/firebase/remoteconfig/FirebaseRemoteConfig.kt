// Stands for Firebase Remote Config (Firebase is not served). Defaults come from the app's XML
// defaults resource; a fetch reads the "server" values from a JSON data file (stubs/data/remote_config.json,
// or the file the system property stubs.remoteconfig names): each key's value, an object or array kept
// as its JSON text. A missing or unreadable file is a failed fetch, and the active values stay as they were.
package com.google.firebase.remoteconfig

import android.annotation.SuppressLint
import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import org.xmlpull.v1.XmlPullParser
import java.io.File

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads <entry><key/><value/></entry> pairs of the XML defaults resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = application().resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { defaults[it] = parser.text.trim() }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") key = null
                    tag = null
                }
            }
        }
        return Tasks.forResult(null)
    }

    /** True when the fetched values were activated. */
    fun fetchAndActivate(): Task<Boolean> {
        val file = File(System.getProperty("stubs.remoteconfig") ?: "stubs/data/remote_config.json")
        return try {
            val fetched = HashMap<String, String>()
            for ((key, value) in JsonParser.parseString(file.readText()).asJsonObject.entrySet()) {
                fetched[key] = if (value.isJsonPrimitive) value.asString else value.toString()
            }
            active.clear()
            active.putAll(fetched)
            Tasks.forResult(true)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /** The active value, else the default, else an empty value. */
    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(active[key] ?: defaults[key] ?: "")

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        @SuppressLint("PrivateApi")
        private fun application(): Application =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }
}
