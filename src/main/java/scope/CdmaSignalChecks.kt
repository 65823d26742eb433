package scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** The coroutine-scope factory its callers reach under this name. */
object CdmaSignalChecks {
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
