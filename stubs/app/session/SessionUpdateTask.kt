// Stands for Firebase Sessions (not served): the task its lifecycle client runs when the session
// service reports an update. It logs the update.
package app.session

import android.util.Log
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
fun SessionUpdateTask(serializedState: String, unused: Any?): suspend CoroutineScope.() -> Unit = {
    Log.d("SessionLifecycleClient", "Session update: $serializedState")
}
