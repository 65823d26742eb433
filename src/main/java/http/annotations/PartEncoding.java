/*
 * Runtime-retained annotation with one encoding string that defaults to "binary".
 */
package http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface PartEncoding {
    String encoding() default "binary";
}
