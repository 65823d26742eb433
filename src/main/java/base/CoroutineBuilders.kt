package base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import runtime.loweredAs
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' builders, as lowered code calls them with a default mask. */
object CoroutineBuilders {
    /** scope.launch(context, start, block); bit 1 of [defaults] leaves the context empty, bit 2 the start DEFAULT. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0) EmptyCoroutineContext else context!!,
            if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!,
            loweredAs<suspend CoroutineScope.() -> Unit>(block),
        )
}
