// Stands for Firebase's FirebaseApp (Firebase is not served): the app's one Firebase instance and its
// components; the only component the code asks for is Crashlytics (gc.CrashReporter).
package xb

import android.content.Context
import gc.CrashReporter

class AppRegistry private constructor(@JvmField val context: Context) {
    private val components = HashMap<Class<*>, Any>()
    private var deleted = false

    init {
        components[CrashReporter::class.java] = CrashReporter(this)
    }

    fun <T> getComponent(type: Class<T>): T? = type.cast(components[type])

    fun ensureActive() {
        check(!deleted) { "FirebaseApp was deleted" }
    }

    companion object {
        private var instance: AppRegistry? = null

        @JvmStatic
        @Synchronized
        fun initialize(context: Context): AppRegistry? {
            if (instance == null) {
                instance = AppRegistry(context.applicationContext ?: context)
            }
            return instance
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): AppRegistry = instance
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
