package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Builds a coroutine scope over a context. */
object CdmaSignalChecks {
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
