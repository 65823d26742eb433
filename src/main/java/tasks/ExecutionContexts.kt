package tasks

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' dispatchers under the names lowered code uses: background is the IO one. */
object ExecutionContexts {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
