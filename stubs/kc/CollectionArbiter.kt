// Stands for Firebase Crashlytics' DataCollectionArbiter (not served): the crash-report collection flag,
// kept as Crashlytics keeps it (its own preferences, else the manifest's meta-data, else on) with the task
// that waits for collection to be enabled.
package kc

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.google.android.gms.tasks.TaskCompletionSource
import xb.AppRegistry

class CollectionArbiter(@JvmField val app: Any) {
    @JvmField
    val prefs: Any

    @JvmField
    var manifestFlag: Boolean = false

    @JvmField
    var collectionEnabled: Boolean? = null

    @JvmField
    val taskLock = Any()

    @JvmField
    var dataCollectionTask: Any = TaskCompletionSource<Void?>()

    @JvmField
    var taskResolved: Boolean = false

    init {
        val context = (app as AppRegistry).context
        val sharedPrefs = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
        prefs = sharedPrefs
        if (sharedPrefs.contains(KEY)) {
            collectionEnabled = sharedPrefs.getBoolean(KEY, true)
        } else {
            collectionEnabled = readManifestSetting(context)
            manifestFlag = collectionEnabled != null
        }
        synchronized(taskLock) {
            if (isCollectionEnabled()) {
                (dataCollectionTask as TaskCompletionSource<Void?>).trySetResult(null)
                taskResolved = true
            }
        }
    }

    fun readManifestSetting(context: Context): Boolean? = try {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val meta = info.metaData
        if (meta != null && meta.containsKey(KEY)) meta.getBoolean(KEY) else null
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @Synchronized
    fun isCollectionEnabled(): Boolean = collectionEnabled ?: true

    companion object {
        private const val KEY = "firebase_crashlytics_collection_enabled"
    }
}
