/*
 * Runtime-visible marker for parameters, types and methods, carrying an enabled flag that defaults
 * to false and a tag that defaults to empty.
 */
package ads.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PARAMETER, ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RecordAnnotation {

    boolean enabled() default false;
    String tag() default "";
}
