package app.core2;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** The coroutine context keys the dispatcher keys build on. */
public final class ContextKeys {
    /** ContinuationInterceptor's key, under which a context holds its dispatcher. */
    public static final CoroutineContext.Key DISPATCHER_KEY = ContinuationInterceptor.Key;

    private ContextKeys() {
    }
}
