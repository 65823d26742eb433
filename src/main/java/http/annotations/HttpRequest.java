/*
 * Runtime-retained annotation with a required method string, a path that defaults to empty, and a
 * hasBody flag that defaults to false.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface HttpRequest {
    boolean hasBody() default false;

    String method();

    String path() default "";
}
