package app.core2;

/** Compile-time name of Kotlin's CoroutineContext.Key (see names.StandsFor). */
@names.StandsFor("kotlin.coroutines.CoroutineContext$Key")
public interface ElementKey<E extends kotlin.coroutines.CoroutineContext.Element> extends kotlin.coroutines.CoroutineContext.Key<E> {
}
