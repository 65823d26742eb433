package jobs

/** kotlinx.coroutines' Job. */
typealias Job = kotlinx.coroutines.Job

/** The Job element's key. */
object JobKeys {
    @JvmField
    val key: kotlin.coroutines.CoroutineContext.Key<*> = kotlinx.coroutines.Job
}
