package app.coroutine;

import app.core2.Continuation;

/** A two-argument suspend function that SuspendingContinuation re-enters with itself as the continuation. */
public interface SuspendBody {
    Object execute(Object first, Object second, Continuation completion);
}
