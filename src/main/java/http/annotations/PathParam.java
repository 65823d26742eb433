/*
 * Runtime-retained annotation whose single string value is required and has no default.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface PathParam {
    String value();
}
