package core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Kotlin's runtime checks and kotlinx.coroutines' launch, under the name the code uses; only the members the code calls. */
object CoreUtils {
    /** Throws NullPointerException when [value] is null. */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value)
    }

    /** kotlinx.coroutines' launch as lowered code calls it: bit 0 of [defaults] stands for the default context, bit 1 for the default start. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(
        if (defaults and 1 != 0) EmptyCoroutineContext else context!!,
        if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block,
    )
}
