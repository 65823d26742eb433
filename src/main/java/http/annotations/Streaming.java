/*
 * Runtime-retained marker annotation with no elements, so reflection can detect it.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Streaming {
}
