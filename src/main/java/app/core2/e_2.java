package app.core2;

/** Kotlin's Continuation under R8's name (see names.StandsFor). */
@names.StandsFor("kotlin.coroutines.Continuation")
public interface e_2<T> extends Continuation<T> {
}
