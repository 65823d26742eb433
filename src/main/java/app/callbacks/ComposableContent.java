package app.callbacks;

/** Compile-time name of Kotlin's Function2, the type of a two-argument (or one-argument suspend) block (see names.StandsFor). */
@names.StandsFor("kotlin.jvm.functions.Function2")
public interface ComposableContent<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
