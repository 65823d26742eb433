package app.core2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/** Compile-time name of Kotlin's AbstractCoroutineContextKey (see names.StandsFor). */
@names.StandsFor("kotlin.coroutines.AbstractCoroutineContextKey")
public abstract class AbstractCoroutineContextKey extends kotlin.coroutines.AbstractCoroutineContextKey {
    public AbstractCoroutineContextKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        super(baseKey, safeCast);
    }
}
