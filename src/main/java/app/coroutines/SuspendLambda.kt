package app.coroutines

import app.core2.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Compile-time name of Kotlin's SuspendLambda (see names.StandsFor): the members its Java and
 * Kotlin subclasses override or call, under the same JVM signatures. It extends nothing of
 * Kotlin's (a Java subclass's create would be ambiguous with the real one, and Kotlin can't
 * override invokeSuspend(Result) in the real one); the bodies never run.
 */
@names.StandsFor("kotlin.coroutines.jvm.internal.SuspendLambda")
abstract class SuspendLambda(arity: Int, completion: Continuation<*>?) : Continuation<Any?> {
    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = throw UnsupportedOperationException()

    override fun resumeWith(result: Result<Any?>) {
        throw UnsupportedOperationException()
    }
}
