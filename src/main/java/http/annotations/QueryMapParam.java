/*
 * Runtime-retained annotation with a required string value, plus an encoded flag that defaults to
 * false.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface QueryMapParam {
    boolean encoded() default false;

    String value();
}
