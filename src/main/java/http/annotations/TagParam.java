/*
 * Runtime-retained annotation with two optional strings: encoding, which defaults to "binary", and
 * value, which defaults to empty.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface TagParam {
    String encoding() default "binary";

    String value() default "";
}
