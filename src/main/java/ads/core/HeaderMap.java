// Written for the build: HeaderMap with the members its callers use.
package ads.core;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface HeaderMap {
    String[] value() default {};
}
