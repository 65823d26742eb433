package app.callbacks;

/** Compile-time name of Kotlin's Function1, the type of a job's completion handler (see names.StandsFor). */
@names.StandsFor("kotlin.jvm.functions.Function1")
public interface ModifierProvider<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
