/*
 * Runtime-retained annotation that takes a required array of strings with no default.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface HeadersSet {
    String[] value();
}
