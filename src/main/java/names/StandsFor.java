package names;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a compile-time name for a library class that lowered Java code uses under a renamed name
 * (Java sees no typealias). build/LibraryNames.java (process-classes) rewrites every reference to
 * the marked class into the class given here, in binary form ("kotlin.coroutines.Continuation",
 * "kotlin.coroutines.CoroutineContext$Key"), and drops the marked class from the output.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface StandsFor {
    String value();
}
