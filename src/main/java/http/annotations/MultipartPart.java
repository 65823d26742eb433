/*
 * Runtime-retained annotation with one string value that defaults to empty.
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface MultipartPart {
    String value() default "";
}
