package dispatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** kotlinx.coroutines' main dispatcher under the name the splash's remote-config step reads. */
object MainDispatcherProvider {
    val dispatcher: MainCoroutineDispatcher get() = Dispatchers.Main
}
