package app.core2;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's EmptyCoroutineContext. */
public final class EmptyCoroutineContext {
    public static final CoroutineContext instance = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    private EmptyCoroutineContext() {
    }
}
