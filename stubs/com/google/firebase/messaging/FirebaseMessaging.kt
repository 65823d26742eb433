// Stands for Firebase Cloud Messaging's FirebaseMessaging (Firebase is not served): the token is made on the
// device on first request and kept in Messaging's own preferences, as FCM keeps its registration token;
// no server is asked.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import xb.AppRegistry
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {
    /** The device's registration token, made once and kept. */
    val token: Task<String>
        get() {
            val prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
            val token = prefs.getString("|T|token", null) ?: UUID.randomUUID().toString().replace("-", "").also {
                prefs.edit().putString("|T|token", it).apply()
            }
            return Tasks.forResult(token)
        }

    companion object {
        private var instance: FirebaseMessaging? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseMessaging =
            instance ?: FirebaseMessaging(AppRegistry.getInstance().context).also { instance = it }
    }
}
