package app.coroutines

import app.core2.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Compile-time name of Kotlin's ContinuationImpl (see names.StandsFor): the members its
 * subclasses override, under the same JVM signatures. It extends nothing of Kotlin's; the bodies
 * never run.
 */
@names.StandsFor("kotlin.coroutines.jvm.internal.ContinuationImpl")
abstract class ContinuationImpl(completion: Continuation<*>?) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = throw UnsupportedOperationException()

    override fun resumeWith(result: Result<Any?>) {
        throw UnsupportedOperationException()
    }
}
