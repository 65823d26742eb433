package app.callbacks;

/** Compile-time name of Kotlin's Function0, the type of a no-argument callback (see names.StandsFor). */
@names.StandsFor("kotlin.jvm.functions.Function0")
public interface Callback<R> extends kotlin.jvm.functions.Function0<R> {
}
