package app.core2;

/** Compile-time name of Kotlin's Continuation (see names.StandsFor). */
@names.StandsFor("kotlin.coroutines.Continuation")
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
