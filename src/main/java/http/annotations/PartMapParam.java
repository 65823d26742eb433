/*
 * Runtime-retained annotation whose only element is an encoded flag that defaults to false.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface PartMapParam {
    boolean encoded() default false;
}
