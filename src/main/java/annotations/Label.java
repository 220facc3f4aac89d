/*
 * Declares an annotation, kept at runtime for reflection, with one optional string value.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label {

    String value() default "";
}
