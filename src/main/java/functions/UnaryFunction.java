package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type (a semantics block). */
public interface UnaryFunction extends Function1<Object, Object> {
}
