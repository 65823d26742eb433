package functions;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type (a suspend block's scope and continuation). */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
