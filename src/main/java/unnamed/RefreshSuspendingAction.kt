/*
 * Runs as a two-state machine. In state 0 it passes the result to N, moves to state 1 and calls
 * store.b with itself as continuation, returning the suspended marker if that call suspends. On
 * resumption, state 1 passes the result to N again and finishes with Unit.
 */
package unnamed

import app.core2.Continuation
import ok.SuspendLambda
import p0.b

/**
 * Coroutine body that suspends on the captured state's `b` call once.
 */
class RefreshSuspendingAction(
    val store: p0.p4_2,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return RefreshSuspendingAction(store, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance through create, so label always starts at 0.
        return (create(p1, p2 as Continuation<*>) as RefreshSuspendingAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = nk.CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                com.google.gson.internal.N(result)
                // label is set before the call so that a resume after suspension enters state 1
                // instead of calling store.b again.
                label = 1
                if (store.b(this) === suspended) return suspended
            }
            1 -> com.google.gson.internal.N(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
